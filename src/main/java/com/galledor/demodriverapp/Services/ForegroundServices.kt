/*
 * Runs as a foreground location service. onCreate loads the stored auth token and service id,
 * builds Bearer headers and a view model, then asks the GPS provider for a fix every 10 seconds.
 * Each fix is appended to an in-memory list, inserted into the local database, handed to
 * SendLocationTask, and broadcast with the LocationUpdateReceiver action. When location permission
 * is granted, onCreate ends by posting a low-priority notification and moving the service into the
 * foreground. onDestroy stops updates and wipes both the list and the stored fixes, so the saved
 * track lasts only as long as the service.
 */
package com.galledor.demodriverapp.Services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.galledor.demodriverapp.Activity.DetailedTripActivity
import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.Database.UserDao
import com.galledor.demodriverapp.Helper.UserDetailsSharedPref
import com.galledor.demodriverapp.ModelClass.DriverLatLngModel
import com.galledor.demodriverapp.R
import com.galledor.demodriverapp.Receiver.LocationUpdateReceiver
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.ViewModel.DriverViewModel
import com.galledor.demodriverapp.ViewModel.DriverViewModelFactory
import com.galledor.demodriverapp.ViewModel.MainRepository
import java.util.ArrayList
import kotlin.properties.Delegates

open class ForegroundServices : Service() {

    private lateinit var userDetailsSharedPref: UserDetailsSharedPref

    private var locationManager: LocationManager? = null
    private lateinit var locationListener: LocationListener
    private lateinit var intent: Intent
    private lateinit var userDao: UserDao
    /**
     * Holds every fix received since onCreate, in arrival order; it is cleared only in onDestroy.
     */
    private lateinit var LatLngList:ArrayList<DriverLatLngModel>
    private lateinit var apiInterface: ApiInterface
    /**
     * Accept and Bearer Authorization headers, built once in onCreate and reused for every fix.
     */
    private var headermap = HashMap<String, String>()
    /**
     * Read from shared preferences in onCreate; reading it before then throws
     * IllegalStateException.
     */
    private var service_id by Delegates.notNull<Int>()
    private lateinit var token: String
    private lateinit var driverViewModel: DriverViewModel


    /**
     * The channel and the notification builder must use this same id, or on Android O and later
     * the notification has no channel.
     */
    private val CHANNEL_ID = "LocationServiceChannel"
    override fun onCreate() {
        super.onCreate()
        Log.d("APP22", "onCreate Foreground services")

        userDao = AppDB.getDatabase(this).UserDao()
        LatLngList = ArrayList()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        // Throws NullPointerException when no user row or token is stored, so the service can only
        // start after a user with a token has been saved.
        token = userDao.readAllData()?.token!!

        headermap.put("Accept", "application/json")
        headermap.put("Authorization", "Bearer $token")

        apiInterface = RetrofitObject.getInstance().create(ApiInterface::class.java)

        // A service is not a ViewModelStoreOwner, so it creates its own store; this view model is
        // a separate instance from any activity's.
        driverViewModel = ViewModelProvider(
            ViewModelStore(),
            DriverViewModelFactory(MainRepository(apiInterface), applicationContext)
        ).get(DriverViewModel::class.java)

        userDetailsSharedPref = UserDetailsSharedPref.getInstance(this)!!

        service_id =   userDetailsSharedPref.getServiceId("service_id")


        if (LatLngList.size>0){
            LatLngList.clear()
        }
        // Registered from onCreate on the main thread, so callbacks run on the main looper, one
        // fix at a time.
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                val latitude = location.latitude
                val longitude = location.longitude
                LatLngList.add(DriverLatLngModel(0,latitude,longitude))
                // Each fix is stored as it arrives; the insert after this listener runs in onCreate,
                // before any fix.
                userDao.insertLatLng(listOf(LatLngList.last()))
                Log.d("APP22", "Services onCreate: New location: $latitude, $longitude, $service_id")
                Log.d("APP22", "List size: ${LatLngList.size} and List:---- $LatLngList")

                // Hands each fix, together with the shared headers and the service id, to
                // SendLocationTask, giving one task per fix.
                SendLocationTask(this@ForegroundServices,driverViewModel,headermap,service_id).execute(latitude, longitude)
                // MapsActivity's receiver moves its marker to each fix.
                sendBroadcast(intent.putExtra("Latitude", latitude).putExtra("Longitude", longitude))
            }
        }
            if (LatLngList.size>0){
                userDao.insertLatLng(LatLngList)
            }


        // Without fine or coarse permission, onCreate returns here: no updates are requested, no
        // notification is posted and the service never enters the foreground.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("APP22", "service: permission not granted")
            return
        } else {
            Log.d("APP22", "service: permission granted")
            // Uses GPS only, with at most one fix per 10000 ms; the minimum distance of 0 keeps
            // fixes coming while the vehicle stands still.
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                10000,
                0f,
                locationListener
            )
        }
        // Built after registration; fixes arrive through the main looper only after onCreate
        // returns, so the listener finds it set. The same Intent is reused, and each fix
        // overwrites the previous extras.
        intent = Intent(LocationUpdateReceiver.ACTION_NAME)



        createNotificationChannel()
        val notificationIntent = Intent(this, DetailedTripActivity::class.java)
        // PendingIntent is an intent for future use i.e after come user action it with perform given action
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        val input = intent.getStringExtra("message")


        //build notificaation
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Location Service")
            .setContentText(input)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(R.drawable.ic_location)
            .setColor(ContextCompat.getColor(this, R.color.blue))
            .setContentIntent(pendingIntent)
            .build()


        // From Android R the location foreground service type is declared; older versions pass
        // type 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceCompat.startForeground(this, NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        }
        else{
            ServiceCompat.startForeground(this, NOTIFICATION_ID,
                notification,
                0)
        }


    }





    /**
     * Channels exist only from Android O; creating one whose id already exists does not duplicate
     * it, so every onCreate may call this.
     */
    private fun createNotificationChannel() {
        Log.d("APP22", "createNotificationChannel()")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }
    }

        override fun onBind(intent: Intent?): IBinder? {
            Log.d("APP22", "onBind Foreground services")
            return null
        }

        /**
         * START_STICKY lets the system recreate the service after killing it; all setup is in
         * onCreate, so a restart re-reads the token and service id, and the null intent it
         * receives is ignored.
         */
        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

            Log.d("APP22", "onStartCommand Foreground services")

            return START_STICKY
        }


        /**
         * Updates are removed before the table is wiped so no later fix can write a row after the
         * delete.
         */
        override fun onDestroy() {
            super.onDestroy()
            Log.d("APP22", "onDestroy Foreground services")
            if (locationManager != null) {
                locationManager!!.removeUpdates(locationListener)
            }
            Log.d("APP22", "foreground service: loc updates removed.........")

            if (LatLngList.size>0){
                LatLngList.clear()
            }


            userDao.deleteAllLatLngList()
            Log.d("APP22", "Table Lat/Lng deleted: ${LatLngList.size} and ${userDao.getCurrentLatLngList().size}")
        }

    companion object {
        /**
         * A fixed id means each startForeground call replaces the same notification instead of
         * adding another.
         */
        const val NOTIFICATION_ID = 123
    }
    }
