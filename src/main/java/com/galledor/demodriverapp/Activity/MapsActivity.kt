/*
 * Shows the device position on a Google map in a full-screen activity. onCreate sets up the
 * window, registers a LocationUpdateReceiver for its action name and requests the map. onMapReady
 * stores the map and, when a location permission is granted, places a first marker from the fused
 * provider's last known location. Each later broadcast with Latitude/Longitude extras replaces
 * every marker with one at the new position. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it lives exactly as long as the activity.
 */
package com.galledor.demodriverapp.Activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galledor.demodriverapp.R
import com.galledor.demodriverapp.Receiver.LocationUpdateReceiver
import com.galledor.demodriverapp.databinding.ActivityMapsBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.properties.Delegates

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityMapsBinding
    /**
     * Assigned only in onMapReady; the receiver checks isInitialized before drawing on it.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationUpdateReceiver: LocationUpdateReceiver
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before its first assignment, so a
     * LatLng can be built only once both extras have arrived at least once.
     */
    private var latitude by Delegates.notNull<Double>()
    private var longitude by Delegates.notNull<Double>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)

        enableEdgeToEdge()

        setContentView(binding.root)

        // API 30 and up hide the status bar through the insets controller, where a swipe shows it
        // briefly; older versions fall back to FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WindowCompat.setDecorFitsSystemWindows(window, false);
            var controller: WindowInsetsControllerCompat =
                WindowInsetsControllerCompat(window, window.decorView);
            controller.hide(WindowInsetsCompat.Type.statusBars());
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
            // Black applies while the status bar is swiped into view.
            getWindow().setStatusBarColor(ContextCompat.getColor(this,android.R.color.black))
        }else{
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Log.d("APP", "map_onCreate")




        // Used only by onMapReady, to read the last known location.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment


        // The anonymous subclass writes the activity's latitude, longitude and mMap fields
        // directly.
        locationUpdateReceiver = object : LocationUpdateReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                super.onReceive(context, intent)
                val b = intent?.extras
                var myLocation: LatLng

                if (b != null) {

                    // A missing key leaves the stored value unchanged, so a broadcast with only
                    // Latitude reuses the previous Longitude.
                    if (b.containsKey("Latitude")) {
                        latitude = b.getDouble("Latitude")
                        Log.d("APP", "Map lat: ${latitude}")
                    }
                    if (b.containsKey("Longitude")) {
                        longitude = b.getDouble("Longitude")
                        Log.d("APP", "Map lng: ${longitude}")
                    }

                    myLocation = LatLng(latitude, longitude)
                    // A position that arrives before onMapReady is kept and not drawn.
                    if (!this@MapsActivity::mMap.isInitialized) return
                    // Clearing first keeps a single marker on the map, including removing the
                    // "Current Location" marker placed by onMapReady.
                    mMap.clear()
                    mMap.addMarker(
                        MarkerOptions().position(myLocation)
                            .title("My current location ${LatLng(latitude, longitude)}")
                    )
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(myLocation))

                    // The camera is centered first, then the zoom to level 16 is animated.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(16f))

                }

            }

        }
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                locationUpdateReceiver,
                IntentFilter(LocationUpdateReceiver.ACTION_NAME),
                RECEIVER_NOT_EXPORTED
            );
        } else {
            registerReceiver(
                locationUpdateReceiver,
                IntentFilter(LocationUpdateReceiver.ACTION_NAME)
            )
        }

        // onMapReady assigns mMap, and the receiver draws on it once it is assigned.
        mapFragment.getMapAsync(this)


    }

    override fun onResume() {
        super.onResume()
        Log.d("APP", "map_onResume")

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Either fine or coarse permission is enough; with neither, the method returns without
        // requesting one and no initial marker is drawn.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        // The last known location is fetched asynchronously, and the listener runs later on
        // success.
        val new_loc = mFusedLocationProviderClient.lastLocation
        new_loc.addOnSuccessListener {
            // The fused provider returns null when it has no cached fix, and only a log entry
            // results.
            if (it != null) {
                Log.d(
                    "APP",
                    "onMapReady" + " If: lat: ${it.latitude} and lng: ${it.longitude} "
                )


                val newLatLng = LatLng(it.latitude, it.longitude)
                // This marker is not cleared first, so it is added alongside anything already on
                // the map.
                mMap.addMarker(MarkerOptions().position(newLatLng).title("Current Location"))
                mMap.moveCamera(CameraUpdateFactory.newLatLng(newLatLng))

                mMap.animateCamera(CameraUpdateFactory.zoomTo(16f))

            } else {
                Log.d("APP", "onMapReady else: new_loc:null ")


            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so that no broadcast reaches the receiver
        // after the activity is gone.
        unregisterReceiver(locationUpdateReceiver)
        Log.d("APP", "map: onDestroy")
    }
}
