package com.galledor.demodriverapp.Activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galledor.demodriverapp.R
import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.Helper.CheckNetwork
import com.galledor.demodriverapp.Helper.UserDetailsSharedPref
import com.galledor.demodriverapp.ModelClass.AllTransportDetailModel
import com.galledor.demodriverapp.ModelClass.TodaysTripData
import com.galledor.demodriverapp.ModelClass.routeData
import com.galledor.demodriverapp.ModelClass.routeVehicleData
import com.galledor.demodriverapp.ModelClass.transportCategData
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.Services.ForegroundServices
import com.galledor.demodriverapp.ViewModel.DriverViewModel
import com.galledor.demodriverapp.ViewModel.DriverViewModelFactory
import com.galledor.demodriverapp.ViewModel.MainRepository
import com.galledor.demodriverapp.ViewModel.MainViewModel
import com.galledor.demodriverapp.ViewModel.MainViewModelFactory
import com.galledor.demodriverapp.databinding.ActivityDetailedTripBinding
import com.galledor.demodriverapp.databinding.CustomCurrentDayTripListBinding
import com.galledor.demodriverapp.databinding.CustomCurrentDayTriplistCompletedBinding
import com.galledor.demodriverapp.Activity.cancelTripStarted as cancelTripRequest
import com.galledor.demodriverapp.Activity.vehicleStarts as vehicleStartsRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Screen state lives in mutable fields. Spinner listeners set up in initDriver write the chosen
 * route, vehicle, service and category; the popups and request helpers read them later. A start or
 * stop therefore only carries real choices after the driver has picked from the spinners.
 */
class DetailedTripActivity : AppCompatActivity() {
    private lateinit var detailedTripBinding: ActivityDetailedTripBinding
    private lateinit var currentTripRecycleradapter: CurrentTripRecyclerAdapter
    /**
     * Both view models are built on the single MainRepository made in onCreate. DriverViewModel
     * carries the trip calls and their LiveData, and MainViewModel carries the logout result.
     */
    internal lateinit var driverViewModel: DriverViewModel
    internal lateinit var mainViewModel: MainViewModel
    private lateinit var userDetailsSharedPref: UserDetailsSharedPref
    private lateinit var apiInterface: ApiInterface
    /**
     * Bearer token read from the local database in onCreate; it is only used to build the
     * Authorization entry of headermap.
     */
    private lateinit var token : String

    var cnt = 0
    /**
     * Spinner item lists. Each starts with a placeholder entry ("Select Vehicle", "Select Route",
     * "Select Type") that the listeners and btnOK treat as no choice.
     */
    private lateinit var vehicle_list: ArrayList<String>
    private lateinit var route_list: ArrayList<String>
    private lateinit var categ_list: ArrayList<String>
    /**
     * Last transport detail response. The route and vehicle listeners read its routeVehicleLink
     * and services lists to turn chosen names into ids.
     */
    private lateinit var allTransportDetail: AllTransportDetailModel
    private var SelectedRoute: String? = null
    /**
     * Set by the first initDriver call so that later calls only fetch again instead of adding
     * duplicate observers.
     */
    private var isDriverInitialized = false
    private var SelectedVehicle: String? = null
    /**
     * A notNull delegate throws on read until assigned. initDriver sets it to 0 before any
     * listener can read it, and the route listener replaces it with the chosen route's id.
     */
    internal var route_id by Delegates.notNull<Int>()
    private var startkm: String? = null
    private var stopkm: String? = null
    /**
     * Both take the chosen category name in the category listener, and btnOK reads them. Being
     * lateinit, they throw if read before initDriver assigns them their empty starting values.
     */
    internal lateinit var transport_type: String
    internal lateinit var categTypeSelectedStr: String
    /**
     * Set by the vehicle listener from the name match. service_id stays unassigned when no service
     * pairs the chosen route with the chosen vehicle.
     */
    private var vehicle_id by Delegates.notNull<Int>()
    private var service_id by Delegates.notNull<Int>()
    private var latitude by Delegates.notNull<Double>()
    private var longitude by Delegates.notNull<Double>()
    /**
     * Holds the permission that checkAppPermissions is currently requesting. The launcher callback
     * clears it on any result, and only an empty list lets the chain go on to
     * checkPermissionStatus.
     */
    private val permissionRequestList = ArrayList<String>()
    /**
     * Background location is listed only from Android 10, where it is a separate permission. The
     * array order decides which denied permission is asked for first.
     */
    private val permissions_arr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    } else {
        arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA
        )
    }
    private var broadcastReceiver: BroadcastReceiver? = null
    private var bundle: Bundle? = null
    private lateinit var serviceIntent: Intent
    /**
     * Accept and Bearer Authorization headers, filled in onCreate and passed with every view model
     * call this screen makes.
     */
    internal var headermap = HashMap<String, String>()
    /**** MultiplePermission Launcher for Initiating Task ****/
    private var requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { _permissions ->
            for (element in _permissions.entries) {
                // The callback walks each result in the map. A single denial ends the walk, and
                // because checkAppPermissions requests one permission at a time, the map normally
                // holds one entry.
                if (!element.value) {
                    Log.w(
                        "APP22",
                        "if result contract not granted: ${element.key} - ${element.value}"
                    )
                    if (permissionRequestList.size > 0)
                        permissionRequestList.clear()
                    // No rationale after a denial means the system will not show the prompt again,
                    // so the driver is sent toward the app settings page. Otherwise an indefinite
                    // snackbar explains the need, and its Cancel action backs out of the screen.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@DetailedTripActivity,
                            element.key
                        )
                    ) {
                        showNeverAskAgainDialog()
                    } else {
                        // On Android 10 and above the message adds the Allow all the time hint,
                        // matching the background permission requested there.
                        val snackbar_msg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            "Need Location permission to proceed Select Allow all the time"
                        } else {
                            "Need Location permission to proceed"
                        }
                        val snackbar: Snackbar = Snackbar.make(
                            detailedTripBinding.ConstraintLayout,
                            snackbar_msg,
                            Snackbar.LENGTH_INDEFINITE
                        )
                        // The snackbar's text view is set to 16sp with up to three lines, so the
                        // longer message is not cut to the default line count.
                        var sbView = snackbar.getView();
                        val textView =
                            sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        textView.textSize = 16f
                        textView.maxLines = 3
                        snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
                        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.teal_700))
                        snackbar.setAction("Cancel") {
                            onBackPressedDispatcher.onBackPressed()
                        }
                            .setActionTextColor(ContextCompat.getColor(this, R.color.black))
                            .show()
                    }
                    // Returning here skips checkPermissionStatus. A denial therefore stops the
                    // chain until a snackbar action, the settings page or a fresh onCreate starts
                    // it again.
                    return@registerForActivityResult
                } else {
                    // A grant empties the pending list, which lets the check after the loop
                    // continue.
                    permissionRequestList.clear()
                }
            }
            // Continues with checkPermissionStatus rather than checkAppPermissions, so the next
            // step depends only on fine and background location.
            if (permissionRequestList.isEmpty()) {
                checkPermissionStatus()
            }
        }

    /*** InitiateWithFineandForegroundLocationRequest Permission Grant Confirmation Screen ***/
    private fun showNeverAskAgainDialog() {
        // The dialog cannot be dismissed by tapping outside. Permit Manually opens this app's
        // system details page through settingsLauncher, and returning from it rechecks
        // permissions. Cancel leaves an indefinite snackbar whose action backs out of the screen.
        val builder = AlertDialog.Builder(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMessage("We need Location for performing necessary task. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission -> Locations -> Allow all the time")
        } else {
            builder.setMessage("We need Location for performing necessary task. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission")
        }
        builder.setCancelable(false)
        builder.setPositiveButton("Permit Manually") { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // ACTION_APPLICATION_DETAILS_SETTINGS opens the page of the package named in this
            // package URI, here this app.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            settingsLauncher.launch(intent)
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
            val snackbar: Snackbar = Snackbar.make(
                detailedTripBinding.ConstraintLayout,
                "Need Location permission to proceed...",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
            snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.teal_700))
            snackbar.setAction("Cancel") {
                onBackPressedDispatcher.onBackPressed()
            }
                .setActionTextColor(ContextCompat.getColor(this, R.color.black))
                .show();
        }

        // Create and show the dialog
        builder.show()
    }

    /**** MultiplePermission Status Check Function ****/
    private fun checkAppPermissions() {
        // Only the first denied permission, in permissions_arr order, is handled per call. With a
        // rationale it shows the explaining dialog; otherwise it requests that one permission and
        // returns. Example: fine granted and coarse denied without a rationale → only coarse is
        // requested. When nothing is denied, the chain moves straight to checkPermissionStatus.
        if (permissionRequestList.size > 0)
            permissionRequestList.clear()
        for (permission in permissions_arr) {
            if (ContextCompat.checkSelfPermission(this@DetailedTripActivity, permission)
                == PackageManager.PERMISSION_DENIED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this@DetailedTripActivity, permission)) {
                    showPermissionRationale(permission)
                } else {
                    permissionRequestList.add(permission)
                    requestMultiplePermissions.launch(arrayOf(permission))
                }
                return
            }
        }
        if (permissionRequestList.isEmpty()) {
            checkPermissionStatus()
        }
    }

    /**
     * Any return from an activity launched here reruns checkPermissionStatus, whatever the result
     * code. That covers both the app settings page and the connectivity panel from onResume.
     */
    var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkPermissionStatus() // Handle result here
        }

    private fun showPermissionRationale(permission: String) {
        // The explanation text is chosen by permission; any permission not listed gets the generic
        // sentence.
        val rationaleMessage = when (permission) {
            android.Manifest.permission.ACCESS_FINE_LOCATION -> "We need access to your location for performing necessary tasks."
            android.Manifest.permission.ACCESS_COARSE_LOCATION -> "We need access to your coarse location for performing necessary tasks."
            android.Manifest.permission.CAMERA -> "We need access to your camera for performing necessary tasks."
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION -> "We need access to your location in the background for performing necessary tasks."
            else -> "We need this permission for performing necessary tasks."
        }

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Permission Required")
        alertDialogBuilder.setMessage(rationaleMessage)
        // OK requests only this one permission; its result comes back through
        // requestMultiplePermissions.
        alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->
            // Request the permission
            requestMultiplePermissions.launch(arrayOf(permission))
            dialog.dismiss()
        }
        // Cancel requests nothing, so nothing further happens from this dialog.
        alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
            // User has denied, dismiss the dialog or handle accordingly
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }

    /**** Connectivity check; prompts to enable internet when unavailable ****/
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate. With no connection,
        // Android 10 and above opens the internet connectivity panel through settingsLauncher, so
        // closing the panel also reruns checkPermissionStatus. Older versions turn Wi-Fi on
        // directly.
        if (CheckNetwork.isInternetAvailable(this)) {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                settingsLauncher.launch(panelIntent)
            } else {
                val wifiManager =
                    applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                wifiManager?.isWifiEnabled = true
            }
        }
    }

    /*****  check the device location enabled or not publicly global function  *****/
    private fun checkDeviceLocationEnabled() {
        // initialize location request object
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(3000)
                .setMaxUpdateDelayMillis(5000)
                .build()


        // initialize location setting request builder object
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

        // initialize location service object
        val settingsClient = LocationServices.getSettingsClient(this)

        // initialize location setting task
        val locationSettingsResponseTask =
            settingsClient.checkLocationSettings(locationSettingsRequest)
        // on success listener for location setting
        locationSettingsResponseTask.addOnSuccessListener {
            // check if internet is available
            if (CheckNetwork.isInternetAvailable(this)) {
                // Location settings already satisfy a high-accuracy request (3000 ms interval,
                // 5000 ms maximum delay). With a connection the driver data loads now; without one
                // nothing loads from this path.
                initDriver()

            }
        }

        // on failure listener
        locationSettingsResponseTask.addOnFailureListener { exception ->
            // check exception is instance
            // of resolvable api exception
            if (exception is ResolvableApiException) {
                // A resolvable failure carries the system dialog that asks the driver to turn
                // location on, and its result goes to deviceLoc_launcher. A failure that cannot be
                // resolved shows nothing.
                try {
                    // initialize intent sender request
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution).build()
                    // launch gps on launcher
                    deviceLoc_launcher.launch(intentSenderRequest)
                } catch (ex: IntentSender.SendIntentException) {
                    Toast.makeText(this, "Failed to send the request", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**** check turned on location or not function and location launcher ********/
    private val deviceLoc_launcher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                //Location Turn on
                if (CheckNetwork.isInternetAvailable(this)) {
                    // Location was turned on in the system dialog; with a connection the driver
                    // data loads.
                    initDriver()
                }
            } else {
                // When the driver declines, an indefinite snackbar appears. Its OK runs the whole
                // location settings check again, which can bring the system dialog back.
                val snackbar: Snackbar = Snackbar.make(
                    detailedTripBinding.ConstraintLayout,
                    "Please Turn On GPS...",
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setTextColor(ContextCompat.getColor(this, R.color.yellow))
                snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.black))
                snackbar.setAction("OK") {
                    checkDeviceLocationEnabled()
                    // Handle the retry action
                }
                    .setActionTextColor(ContextCompat.getColor(this, R.color.white))
                    .show();
            }
        }

    /**** MultiplePermission Launcher Status Check Function ****/
    private fun checkPermissionStatus() {
        // Initialize the Fine Location Permission Check
        val fineLocation = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Initialize the Coarse Location Permission Check
        val coarseLocation = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Initialize the only for Version > Q - Foreground Allow All the Time Permission Check
        val bgLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Android 10 background location is not a separate permission, so it counts as
            // granted and only fine location decides the outcome.
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            PackageManager.PERMISSION_GRANTED
        }

        // Check if both fineLocation and background location permissions are granted
        if (fineLocation == PackageManager.PERMISSION_GRANTED && bgLocation == PackageManager.PERMISSION_GRANTED) {
            // All required permissions granted
            // Check if device location enabled or disabled
            checkDeviceLocationEnabled()
        } else if (fineLocation == PackageManager.PERMISSION_GRANTED && !(bgLocation == PackageManager.PERMISSION_GRANTED)) {
            // Cases: fine and background granted → location settings check; fine granted but
            // background denied (Android 10 and above only) → the settings dialog asking for Allow
            // all the time; fine denied → nothing happens here.
            showNeverAskAgainDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailedTripBinding = ActivityDetailedTripBinding.inflate(layoutInflater)
        // Edge-to-edge is turned on before the window flags below are changed for full-screen
        // display.
        enableEdgeToEdge()
        setContentView(detailedTripBinding.root)
        //Screen show in full screen
        //Full screen For API level 30
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and above the content draws behind the system bars, and the status bar
            // stays hidden until swiped in. Older versions use the full-screen window flag
            // instead.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            // Hide the status bars.
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            // Sets the ability of the system bars to be brought back on screen with user interaction.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        } else {
            // Below API level 30
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        //For loading progressbar
        detailedTripBinding.idLoadingProgressBar.visibility = View.VISIBLE

        //get Token from database
        token = AppDB.getDatabase(this).UserDao().readAllData()?.token!!
        // The token read just before must exist: a missing user row or a null token makes the !!
        // throw, so a stored signed-in user is a precondition of this screen. These two headers
        // then go with every request.
        headermap.put("Accept", "application/json")
        headermap.put("Authorization", "Bearer ${token}")

        //Create Retrofit Object
        apiInterface = RetrofitObject.getInstance().create(ApiInterface::class.java)
        // One repository instance is shared by both view model factories.
        val mainRepository = MainRepository(apiInterface)

        //Create ViewModel
        driverViewModel = ViewModelProvider(
            this, DriverViewModelFactory(mainRepository, applicationContext)
        )[DriverViewModel::class.java]

        mainViewModel = ViewModelProvider(
            this, MainViewModelFactory(mainRepository, applicationContext)
        )[MainViewModel::class.java]

        //Shared preference Instance
        userDetailsSharedPref = UserDetailsSharedPref.getInstance(this)!!


        //Permission Start
        //Call Permission handling function
        checkAppPermissions()
        //Show the result of the location post
        driverViewModel.latlngPostCallLiveData.observe(this) { response ->
            response?.let {
                // Only successful location post results are shown; a null or failed response shows
                // nothing.
                if (it.success) {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        //Foreground service
        //initialize serviceIntent
        serviceIntent = Intent(getApplicationContext(),ForegroundServices::class.java)
        /**** Current Day Trip Details **********/
        // to update the Stop Km
        val clicklistener: CurrentTripRecyclerAdapter.getStopKm =
            object : CurrentTripRecyclerAdapter.getStopKm {
                // A row's Stop button reports the adapter's stop km; the popup then collects a
                // comment and sends the stop request.
                override fun OnItemClick(v: View, item: TodaysTripData, km: Int) {
                    custom_popup_cancel_stop("Stop", km)
                }
            }

        // to update the Cancel Trip Km
        val cancellistener: CurrentTripRecyclerAdapter.cancelTrip =
            object : CurrentTripRecyclerAdapter.cancelTrip {
                // A row's Cancel button reports its cancel km, or 0 when the field is empty; the
                // popup then collects a comment and hands both to customPopupCancelStop.
                override fun OnItemClickTripCancel(
                    v: View,
                    item: TodaysTripData,
                    cancelkm_input: Int
                ) {
                    custom_popup_cancel_stop("Cancel", cancelkm_input)
                }
            }

        // The adapter calls back into the two listeners above for row button clicks.
        currentTripRecycleradapter =  CurrentTripRecyclerAdapter(this, clicklistener, cancellistener)

        detailedTripBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        detailedTripBinding.recyclerview.adapter = currentTripRecycleradapter

        /************** Select Route,Vehicle,Type to start trip *******/
        detailedTripBinding.btnOK.setOnClickListener {
            // The spinners are compared by their shown text, so any placeholder still selected
            // blocks the start popup. Example: route and vehicle chosen but type still "Select
            // Type" → only the toast shows.
            if ((detailedTripBinding.routeSpinner.selectedItem == "Select Route") || (detailedTripBinding.categorySpinner.selectedItem == "Select Type") || (detailedTripBinding.vehicleSpinner.selectedItem == "Select Vehicle")) {
                Toast.makeText(this, "Please select route,vehicle and type", Toast.LENGTH_LONG)
                    .show()
            } else {
                // The chosen category name is passed both as the popup title and as the type
                // argument.
                custom_popup(categTypeSelectedStr,transport_type)
            }
        }
        /*** For Navigation Drawer ****/
        //To open navigation drawer
        detailedTripBinding.ToolbarIcon.setOnClickListener {
            detailedTripBinding.idDrawerLayout.openDrawer(GravityCompat.START)
        }
        //Map
        detailedTripBinding.imgMap.setOnClickListener {
            startActivity(Intent(this, MapsActivity::class.java))
        }

        // Menu options
        detailedTripBinding.idNavigationMenu.setNavigationItemSelectedListener {
            // Returning true marks the menu item as handled; ids not listed return false.
            when (it.itemId) {
                // Previous Trip Activity
                R.id.id_nav_previousTrip -> {
                    startActivity(Intent(this, PreviousTripActivity::class.java))
                    detailedTripBinding.idDrawerLayout.closeDrawer(GravityCompat.START)
                    true
                }

                // Logout Activity
                R.id.id_nav_logout -> {
                    // Logout runs as a coroutine. Its result arrives through the isLoggedOut
                    // observer below, which leaves for the login screen on success.
                    GlobalScope.launch(Dispatchers.Main) {
                        driverLogout()
                    }
                    detailedTripBinding.idDrawerLayout.closeDrawer(GravityCompat.START)
                    true
                }

                else -> {
                    false
                }
            }
        }

        // Unauthenticated Activity
        driverViewModel.isDBCleared().observe(this) {
            // The view model reports a cleared local database. The driver is sent to the login
            // screen and this activity finishes, so it cannot be returned to with Back.
            if (it == true) {
                Toast.makeText(this, "Unauthenticated", Toast.LENGTH_LONG).show()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }

        // Observers on logout response
        mainViewModel.isLoggedOut().observe(this) {
            // Every logout response is toasted, but only a successful one leaves the screen.
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            if (it.success) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /******************* function for initialize the driver app ***************/
    private fun initDriver() {
        //Current day Trip Details
        GlobalScope.launch(Dispatchers.Main) {
            /***Show the Current Day Trip List****/
            driverViewModel.getCurrentDateTripList(headermap)
            //Show the transport category dropdown
            driverViewModel.getTransportCategory(headermap)
            //Trip Status API
            driverViewModel.getCurrentTripStatus(headermap)
            //Transport Detail API
            driverViewModel.getAllTransportDetailsList(headermap)
        }
        // A later run only fetches again: the observers below are registered once, or the last
        // values would replay to new ones (service started again, preferences cleared).
        if (isDriverInitialized) return
        // Dispatchers.Main queues the fetch coroutine above instead of running it inline. On the
        // first call the observers below are therefore registered before any request starts.
        isDriverInitialized = true

        // Each response replaces the adapter's whole list, and a null response keeps the old rows.
        // In both cases the empty-state text shows when the adapter has no rows.
        driverViewModel.todaysTripsListLiveData.observe(this) { tData ->
            tData?.let {
                currentTripRecycleradapter.addItem(it.data)
                currentTripRecycleradapter.notifyDataSetChanged()
            }
            if(currentTripRecycleradapter.itemCount <= 0) {
                detailedTripBinding.recyclerview.visibility = View.GONE
                detailedTripBinding.txtvwNoData.visibility = View.VISIBLE
            }
            else {
                detailedTripBinding.recyclerview.visibility = View.VISIBLE
                detailedTripBinding.txtvwNoData.visibility = View.GONE
            }
        }

        /** Route & Vehicle dropdown **/

        val route_listOld = ArrayList<routeData>()
        val vehicle_listOld = ArrayList<routeVehicleData>()
        val categ_listOld = ArrayList<transportCategData>()
        // The route list starts with only the placeholder. The route adapter below is built on
        // this same list object, which the transport detail observer refills later.
        route_list = ArrayList<String>()
        route_list.add("Select Route")
        // Transport Detail Response
        driverViewModel.allTransportDetailLiveData.observe(this) { response ->
            response?.let {
                // The response is kept for the route and vehicle listeners. An empty routes list
                // leaves the previous spinner entries in place. route_listOld only grows across
                // responses, and the name lookups scan it keeping the last match.
                allTransportDetail = response
                //Add Routes to an arraylist for the setAdapter (to the Spinner Dropdown)
                if (response.data.routes.isNotEmpty()) {
                    route_list.clear()
                    route_list.add("Select Route")
                    for (i in 0 until response.data.routes.size) {
                        route_list.add(response.data.routes[i].name)
                        route_listOld.add(response.data.routes[i])
                    }
                }
            }
        }

        // Route Dropdown
        val routeAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, route_list
        )
        routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        detailedTripBinding.routeSpinner.adapter = routeAdapter
        SelectedRoute = ""
        // route_id starts at 0, so the vehicle and service lookups have a value before any route
        // is chosen.
        route_id = 0
        var routeSelectedStr = ""
        vehicle_list = ArrayList<String>()
        vehicle_list.add("Select Vehicle")

        if (vehicle_listOld.isNotEmpty()) {
            vehicle_listOld.clear()
        }
        if (route_listOld.isNotEmpty()) {
            route_listOld.clear()
        }
        // Vehicle Dropdown
        detailedTripBinding.routeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Spinners also call this for their initial selection, which takes the
                    // placeholder branch. That branch resets category and vehicle to their first
                    // entries and disables the vehicle spinner.
                    SelectedRoute = parent?.getItemAtPosition(position).toString()
                    if (SelectedRoute == "" || SelectedRoute == "Select Route") {
                        detailedTripBinding.categorySpinner.setSelection(0)
                        detailedTripBinding.vehicleSpinner.setSelection(0)
                        detailedTripBinding.vehicleSpinner.isEnabled = false
                    } else {
                        //get Route id based on the selected Route Name
                        for (i in 0 until route_listOld.size) {
                            // The id is found by route name; with duplicate names the last match
                            // wins.
                            if (route_listOld.get(i).name == SelectedRoute) {
                                route_id = route_listOld[i].id
                                routeSelectedStr = route_listOld[i].name
                            }
                        }
                        //Activate the Vehicle Spinner
                        detailedTripBinding.vehicleSpinner.isEnabled = true
                        vehicle_list.clear()
                        vehicle_list.add("Select Vehicle")

                        // allTransportDetail is assigned in the same observer that adds real
                        // route names, so any non-placeholder route choice comes after it is set.
                        for (j in 0 until allTransportDetail.data.routeVehicleLink.size) {
                            // Only vehicles linked to the chosen route are offered. Example:
                            // route_id 4 and links for routes 4, 7 and 4 → the placeholder plus
                            // the two route-4 vehicle names.
                            if (route_id == allTransportDetail.data.routeVehicleLink[j].route_id) {
                                vehicle_list.add(allTransportDetail.data.routeVehicleLink[j].vehicle_name)
                            }
                        }

                        // A new adapter replaces the old one each time a route is chosen, so the
                        // vehicle spinner returns to its first entry, the placeholder.
                        val vehicleAdapter = ArrayAdapter(
                            this@DetailedTripActivity,
                            android.R.layout.simple_spinner_item,
                            vehicle_list
                        )
                        vehicleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        detailedTripBinding.vehicleSpinner.adapter = vehicleAdapter
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }

        // Vehicle selection: resolve vehicle id and the matching service id
        detailedTripBinding.vehicleSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // A placeholder or empty choice changes nothing, so the ids from the last real
                    // choice stay in place.
                    SelectedVehicle = parent?.getItemAtPosition(position).toString()
                    if (SelectedVehicle != "" && SelectedVehicle != "Select Vehicle") {
                        for (i in 0 until allTransportDetail.data.routeVehicleLink.size) {
                            // Matches by name across every link, not only the chosen route's. A
                            // vehicle name linked to two routes therefore takes the vehicle_id of
                            // the last such link.
                            if (allTransportDetail.data.routeVehicleLink[i].vehicle_name == SelectedVehicle) {
                                vehicle_id = allTransportDetail.data.routeVehicleLink[i].vehicle_id
                            }
                        }
                        for (j in 0 until allTransportDetail.data.services.size) {
                            // The service is the one pairing the chosen route and vehicle, and it
                            // is saved to shared preferences under service_id. Example: route_id
                            // 4, vehicle_id 9 and services [{id 17, route 4, vehicle 9}] →
                            // service_id 17 is stored.
                            if (route_id == allTransportDetail.data.services[j].route_id) {
                                if (vehicle_id == allTransportDetail.data.services[j].vehicle_id) {
                                    service_id = allTransportDetail.data.services[j].id
                                    userDetailsSharedPref.saveServiceId("service_id", service_id)
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }

        // Works like the route list: the placeholder comes first, and the observer below refills
        // the same list object that the category adapter uses.
        categ_list = ArrayList<String>()
        categ_list.add("Select Type")

        if (categ_listOld.isNotEmpty()) {
            categ_listOld.clear()
        }
        //Category Type Response
        driverViewModel.transportCategLiveData.observe(this) { response ->
            if (response.data.isNotEmpty()) {
                categ_list.clear()
                categ_list.add("Select Type")

                for (i in 0 until response.data.size) {
                    categ_list.add(response.data[i].name)
                    categ_listOld.add(response.data[i])
                }
            }
            // The loading bar shown in onCreate hides once a category response arrives, even an
            // empty one. The trip status observer also hides it.
            detailedTripBinding.idLoadingProgressBar.visibility = View.GONE
        }

        // transport Type Dropdown
        val categAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, categ_list
        )

        categAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        detailedTripBinding.categorySpinner.adapter = categAdapter
        var SelectedCategory = ""
        var categ_id = 0
        /*** Passing the selected category to the trip start function ****/
        categTypeSelectedStr = ""
        // Both start empty so they are assigned before any category is chosen. A later placeholder
        // choice leaves the last real category in them.
        transport_type = ""
        detailedTripBinding.categorySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Both fields take the category name; the match is by name, and the last
                    // duplicate wins.
                    SelectedCategory = parent?.getItemAtPosition(position).toString()
                    if (SelectedCategory != "" && SelectedCategory != "Select Type") {
                        for (i in 0 until categ_listOld.size) {
                            if (categ_listOld[i].name == SelectedCategory) {
                                categ_id = categ_listOld[i].id
                                categTypeSelectedStr = categ_listOld[i].name
                                transport_type = categ_listOld[i].name
                            }
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }


        /************ Trip status message display **************/
        driverViewModel.currentTripStatusMsgLiveData.observe(this) { tripmsg ->
            Toast.makeText(
                this, tripmsg, Toast.LENGTH_LONG
            ).show()
            // A status message puts the screen back into start mode: the start button is shown and
            // the map icon hidden.
            detailedTripBinding.btnOK.visibility = View.VISIBLE
            detailedTripBinding.imgMap.visibility = View.GONE
        }

        /**********Get Trip Status   ***************/
        driverViewModel.currentTripStatusLiveData.observe(this) { tData ->
            tData?.let {
                // Responses without trip data change nothing, not even the loading bar.
                if (it.data != null) {
                    if (it.data.status == "Active") {
                        detailedTripBinding.btnOK.visibility = View.GONE
                        // For an Active trip the spinner selections run 3000 ms later and use
                        // whatever categ_list, route_listOld and route_list hold at that moment. A
                        // type missing from categ_list gives indexOf -1. All three spinners are
                        // then locked so the running trip's choices stay fixed.
                        Handler(Looper.getMainLooper()).postDelayed({
                            detailedTripBinding.categorySpinner.setSelection(
                                categ_list.indexOf(
                                    tData.data.type
                                )
                            )
                            for (i in 0 until route_listOld.size) {
                                if (route_listOld[i].id == tData.data.route_id) {
                                    detailedTripBinding.routeSpinner.setSelection(
                                        route_list.indexOf(
                                            route_listOld[i].name
                                        )
                                    )
                                }
                            }
                            detailedTripBinding.categorySpinner.isEnabled = false
                            detailedTripBinding.routeSpinner.isEnabled = false
                            detailedTripBinding.vehicleSpinner.isEnabled = false
                        }, 3000)
                        // The map icon appears at once; only the spinner changes wait for the
                        // delay.
                        detailedTripBinding.imgMap.visibility = View.VISIBLE
                    } else {
                        // Any status other than Active unlocks category and route and resets both
                        // to their placeholders. A route that was not already on the placeholder
                        // then runs the route listener's placeholder branch, which disables the
                        // vehicle spinner.
                        detailedTripBinding.imgMap.visibility = View.GONE
                        detailedTripBinding.btnOK.visibility = View.VISIBLE
                        detailedTripBinding.categorySpinner.isEnabled = true
                        detailedTripBinding.routeSpinner.isEnabled = true
                        detailedTripBinding.categorySpinner.setSelection(0)
                        detailedTripBinding.routeSpinner.setSelection(0)
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        // In both branches the trip list is fetched again.
                        fetchCurrentDateTripList()
                    }
                    detailedTripBinding.idLoadingProgressBar.visibility = View.GONE
                }
            }
        }

        /*** Trip Start Response, Trip Stop Response,Trip End Response  ****/
        driverViewModel.postCallLiveData.observe(this) { response ->
            if (response.success) {
                /*** For trip start  response success***/
                Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()

                // These branches match the exact server message text. Any other success message is
                // only toasted before the refetch below.
                if (response.message == "Trip Start updated") {
                    //Start foreground Service
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The foreground service is started from here only on Android 8 and
                            // above. The intent carries a message extra.
                            ContextCompat.startForegroundService(this, serviceIntent.apply {
                                putExtra("message","Location service is running in the background....")
                            })
                        }

                } else if (response.message == "Trip End updated") {
                    /*** For trip end or cancel response success***/
                    //Stop Foreground Serivce
                    try {
                        // A failure to stop is printed and does not prevent the stored entries
                        // from being cleared below.
                        stopService(serviceIntent)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // Remove from shared preference
                    userDetailsSharedPref.clearAllEntries()
                }
                GlobalScope.launch(Dispatchers.Main) {
                    // Any success refreshes both the trip list and the trip status.
                    fetchCurrentDateTripListAndStatus()
                }
            } else {
                /*** For trip start / stop / cxl response failure***/
                Toast.makeText(
                    this,
                    response.message, Toast.LENGTH_LONG
                ).show()
            }
        }

        /********** Trip Cancel Response ****************/

        driverViewModel.cancelTripLiveData.observe(this) { response ->
            if (response.success) {
                /*** For trip cxl response success***/
                Toast.makeText(
                    this, response.message, Toast.LENGTH_LONG
                ).show()
                // A successful cancel brings the start button back at once. Category and route are
                // reset and unlocked 3000 ms later.
                detailedTripBinding.btnOK.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    detailedTripBinding.categorySpinner.setSelection(0)
                    detailedTripBinding.routeSpinner.setSelection(0)
                    detailedTripBinding.categorySpinner.isEnabled = true
                    detailedTripBinding.routeSpinner.isEnabled = true
                }, 3000)

                // Stop the Foreground service
                try {
                    stopService(serviceIntent)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Stored entries are cleared only when the cancel succeeded.
                userDetailsSharedPref.clearAllEntries()
                GlobalScope.launch(Dispatchers.Main) {
                    // Only the status is fetched here; the status observer then fetches the trip
                    // list again when the response carries data.
                    fetchCurrentTripStatus()
                }
            } else {
                /*** For trip cxl response failure***/
                Toast.makeText(
                    this,
                    response.message, Toast.LENGTH_LONG
                ).show()
            }
        }

        //To display the Error message we got from the Different api request
        driverViewModel.errorBody.observe(this) { response ->
            val errorKeys: JSONObject = response.getJSONObject("errors")
            // The error body is read as an errors object mapping each field to an array of
            // messages. Only the first message of route_id, start_km, end_km or type is toasted;
            // other keys are skipped. Example: {"errors":{"start_km":["too low","other"]}} → toast
            // "too low". A body with no errors object, or a value that is not an array, makes
            // org.json throw JSONException.
            val keys = errorKeys.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val messages = errorKeys.getJSONArray(key)
                val errormessage = messages.getString(0)
                if (key == "route_id") {
                    Toast.makeText(this, errormessage, Toast.LENGTH_LONG).show()
                }
                if (key == "start_km") {
                    Toast.makeText(this, errormessage, Toast.LENGTH_LONG).show()
                }
                if (key == "end_km") {
                    Toast.makeText(this, errormessage, Toast.LENGTH_LONG).show()
                }
                if (key == "type") {
                    Toast.makeText(this, errormessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /*************** Custom popup for Displaying when category type is selected  ****************************/
    private fun custom_popup(title: String, type : String) {
        // Shows the start dialog titled with the category name. Start validates the km field and
        // keeps the dialog open on error; otherwise it passes the km text and trimmed comments to
        // customPopup and closes the dialog.
        val inflater = layoutInflater
        val alertCustomDialog = inflater.inflate(R.layout.custom_alert_dialog, null)
        val alert = AlertDialog.Builder(this)
        alert.setView(alertCustomDialog)
        val btnStart = alertCustomDialog.findViewById<Button>(R.id.btnStart)
        val dialog = alert.create()
        val txtKmview = alertCustomDialog.findViewById<EditText>(R.id.txtKmStartinput)
        val txtLabel = alertCustomDialog.findViewById<TextView>(R.id.titleLabel)
        val txtComments = alertCustomDialog.findViewById<EditText>(R.id.txtComments)
        dialog.show()
        var getComments: String?=""
        txtLabel.text = title

        btnStart.setOnClickListener { view ->
            val getKm = txtKmview.text.toString().trim()
            // Keep the dialog open so the validation error stays visible
            if (validateKm(getKm, txtKmview) == null) {
                return@setOnClickListener
            }
            // Getting comments by editttext
            getComments = txtComments.text.toString().trim()

            // The km goes on as the validated text, not as a number.
            GlobalScope.launch(Dispatchers.Main) {
                customPopup(getKm, getComments)
            }
            dialog.dismiss()
        }

    }

    /******************* Vehicle Stop and Cancel api Request ***************/

    private fun vehicleStop(getKM: Int, comments: String?) {
        // A stop goes through vehicleStart with the current route_id and transport_type, an empty
        // string in the slot before the km, and null comments sent as empty text. Exceptions from
        // the call are printed and not shown to the driver.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                driverViewModel.vehicleStart(headermap, route_id,"", getKM.toString(),transport_type,comments.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun vehicleStarts() {
        GlobalScope.launch(Dispatchers.Main) {
            // The import alias gives the package-level vehicleStarts a different name, so this
            // call does not resolve back to this member.
            vehicleStartsRequest()
        }
    }

    /**
     * type picks the action: "Stop" sends vehicleStop with the given km, "Cancel" passes km and
     * comments to customPopupCancelStop, and any other value only closes the dialog. Comments are
     * trimmed and may be empty.
     */
    private fun custom_popup_cancel_stop(type: String, km: Int) {
        val inflater = layoutInflater
        val alertCustomDialog = inflater.inflate(R.layout.custom_popup_cancel_stop_trip, null)
        val alert = AlertDialog.Builder(this)
        alert.setView(alertCustomDialog)
        //Select Ok and Cancel button
        val btnOk = alertCustomDialog.findViewById<Button>(R.id.btnOk)
        val btnCancel = alertCustomDialog.findViewById<Button>(R.id.btnCancel)
        val dialog = alert.create()
        val txtLabel = alertCustomDialog.findViewById<TextView>(R.id.txtTripTypeLabel)
        val txtComments = alertCustomDialog.findViewById<EditText>(R.id.txtComments)
        dialog.show()
        var getComments: String?=""
        txtLabel.text = type + " Trip"
        //For button Ok
        btnOk.setOnClickListener {
            // Getting comments by editttext
            getComments = txtComments.text.toString().trim()
            if(type == "Stop"){
                vehicleStop(km, getComments)
            }
            else if(type == "Cancel") {
                GlobalScope.launch(Dispatchers.Main) {
                    customPopupCancelStop(km, getComments)
                }
            }

            dialog.dismiss()}
        //dialog cancel
        btnCancel.setOnClickListener { dialog.cancel() }


    }

    /***** Cancel Trip Confirmation Dialog **********/

    private fun cancelTripStarted(cancelkm_input: Int) {
        // Asks the driver to confirm the cancel. Yes sends it through the package-level
        // cancelTripStarted, imported as cancelTripRequest so the call does not resolve to this
        // member of the same name. No only closes the dialog.
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("Please confirm")
        builder.setMessage("Are you sure, want to cancel the trip?")
        builder.setIcon(R.drawable.ic_alert_outline_24)
        builder.setCancelable(true)
        builder.setPositiveButton("yes", null)
        builder.setNegativeButton("No", null)
        val alertDialog: android.app.AlertDialog = builder.create()
        alertDialog.show()
        // The buttons get null listeners first and real ones after show, because AlertDialog only
        // creates its buttons when shown, so getButton gives null before that.
        val positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positive.setOnClickListener(View.OnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                cancelTripRequest(cancelkm_input)
            }
            alertDialog.cancel()
        })
        val negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negative.setOnClickListener(View.OnClickListener {
            alertDialog.cancel()
        })
    }

    /***************** Km check *****************************/
    //Check you have enter valid km
    private fun validateKm(km: String, Edittxtview: EditText): String? {
        // Returns the km text when it is valid, or null after setting an error on the field.
        // Examples: "" → "Km required"; "abc", "0" or "-5" → "must be greater than 0", because
        // text that is not an Int, including a number too large for Int, reads as 0; "125" → "125"
        // with the error cleared.
        return if (km.isEmpty()) {
            Edittxtview.error = "Km required"
            null
        } else if ((km.toIntOrNull() ?: 0) <= 0) {
            Edittxtview.error = "Km must be greater than 0"
            null
        } else {
            Edittxtview.error = null
            km

        }
    }

    /**
     * Trips whose status is exactly Active use the editable row layout (view type 1), and every
     * other status uses the read-only one (type 2). Stop and cancel clicks go out through the
     * getStopKm and cancelTrip callbacks.
     */
    class CurrentTripRecyclerAdapter(
        val context: Context,
        val clicklistener: getStopKm, val cancellistener: cancelTrip
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * addItem replaces the whole list; the caller must notify the adapter.
         */
        var mList = ArrayList<TodaysTripData>()
        /**
         * One value for the whole adapter: the last text typed into any active row's stop field,
         * or 0 when that text is not a number. Every Stop button sends this value.
         */
        var km = 0
        private var cancelkm_input: Int = 0
        /**
         * Position of the row whose Stop or Cancel button was clicked last.
         */
        private var SelectedItemPosition = 0
        interface getStopKm {
            fun OnItemClick(v: View, item: TodaysTripData, km: Int)
        }

        interface cancelTrip {
            fun OnItemClickTripCancel(v: View, item: TodaysTripData, cancelkm_input: Int)
        }

        private lateinit var customCurrentDayTripListBinding: CustomCurrentDayTripListBinding
        private lateinit var customCurrentDayTriplistCompletedBinding: CustomCurrentDayTriplistCompletedBinding


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            // viewType comes from getItemViewType: 1 builds the editable holder, and any other
            // value builds the read-only one.
            return if (viewType == 1) {
                customCurrentDayTripListBinding = CustomCurrentDayTripListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyViewHolder(customCurrentDayTripListBinding)
            } else {
                customCurrentDayTriplistCompletedBinding =
                    CustomCurrentDayTriplistCompletedBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ViewHolder2(customCurrentDayTriplistCompletedBinding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This status test matches getItemViewType, so the as? casts get the holder type that
            // was built for this row.
            if (mList[position].status == "Active") {
                (holder as? MyViewHolder)?.also {
                    it.title.text = "Type: " + mList[position].type_display
                    //Disable the Start km labels
                    it.startKm.setText(mList[position].start_km)
                    // The start km is shown but locked and grayed, so only the stop and cancel km
                    // can be edited.
                    it.startKm.isEnabled = false
                    //Adjust the label color
                    it.startKm.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                    // Both a real null and the text "null" mean there is no comment, and the label
                    // is hidden.
                    if(mList[position].start_at_comments == "null" || mList[position].start_at_comments == null){
                        it.startComments.visibility = View.GONE
                    } else{
                        it.startComments.visibility = View.VISIBLE
                        it.startComments.text = "Comments: "+mList[position].start_at_comments
                    }
                    if(mList[position].end_at_comments == "null" || mList[position].end_at_comments == null){
                        it.endComments.visibility = View.GONE
                    } else{
                        it.endComments.visibility = View.VISIBLE
                        it.endComments.text = "Comments: "+mList[position].end_at_comments
                    }
                    it.statusDisplay.visibility = View.GONE
                    //Check whether trip is started.
                    if(mList[position].end_at != "null" && mList[position].end_at != null){
                        it.stopKm.setText(mList[position].end_km)
                        it.btnStop.visibility = View.GONE
                    } else{
                        it.btnStop.visibility = View.VISIBLE
                    }
                    // For an active row, Stop and Cancel are shown, Stop stays disabled until text
                    // is typed, and both km fields are emptied on every bind, so typed values do
                    // not survive a rebind.
                    if (mList[position].status == "Active") {
                        //btn Enable
                        it.btnStop.visibility = View.VISIBLE
                        it.btnCancel.visibility = View.VISIBLE
                        it.cancelKm.visibility = View.VISIBLE
                        it.cancelLabel.visibility = View.VISIBLE
                        it.btnStop.isEnabled = false
                        it.cancelKm.text?.clear()
                        it.cancelKm.setText("")
                        // Stop km Field and  labels
                        it.stopKm.isEnabled = true
                        it.stopKm.text?.clear()
                        //For Inactive
                    } else if (mList[position].status == "Inactive") {
                        //btn Enable
                        it.btnStop.visibility = View.GONE
                        it.btnCancel.visibility = View.GONE
                        it.cancelKm.visibility = View.GONE
                        it.cancelLabel.visibility = View.GONE
                        //disable the edittext
                        it.startKm.isEnabled = false
                        it.stopKm.isEnabled = false
                        //Adjust the label colour
                        it.startKm.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        it.stopKm.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                    } else if (mList[position].status == "Cancelled") {
                        holder.setIsRecyclable(false)
                        //btn Enable
                        it.statusDisplay.visibility = View.VISIBLE
                        it.statusDisplay.text = mList[position].status
                        it.stopLabel.visibility = View.GONE
                        it.stopKm.visibility = View.GONE
                        it.btnStop.visibility = View.GONE
                        it.btnCancel.visibility = View.GONE
                        //Check whether the Trip was started and cancelled then it will display the Cancelled km
                        if(mList[position].end_km != "null" && mList[position].end_km != null){
                            it.cancelLabel.visibility = View.VISIBLE
                            it.cancelKm.visibility = View.VISIBLE
                            it.cancelKm.isEnabled = false
                            it.cancelKm.setText(mList[position].end_km)
                            it.cancelKm.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        } else{
                            it.cancelLabel.visibility = View.GONE
                            it.cancelKm.visibility = View.GONE
                        }
                    }
                    //Enable the Stop button once a stop km is entered
                    it.stopKm.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        // Any non-empty text enables Stop and stores its number in the
                        // adapter-wide km; text that is not an Int stores 0. Example: "87" → km
                        // 87; "8a" → km 0, with Stop still enabled.
                        override fun afterTextChanged(s: Editable?) {
                            val input = s.toString()
                            if (input.isNotEmpty()) {
                                it.btnStop.isEnabled = true
                                km = input.toIntOrNull() ?: 0
                            } else {
                                it.btnStop.isEnabled = false
                            }
                        }
                    })
                }
            } else {
                (holder as? ViewHolder2)?.also {
                    it.title.text = "Type: " + mList[position].type_display
                    it.startKm.text = mList[position].start_km
                    // A known end km is shown as the stop km and the cancel fields are hidden;
                    // without one the stop fields are hidden.
                    if(mList[position].end_km != "null" && mList[position].end_km != null){
                        it.cancelLabel.visibility = View.GONE
                        it.cancelKm.visibility = View.GONE
                        it.stopLabel.visibility = View.VISIBLE
                        it.stopkm.visibility = View.VISIBLE
                        it.stopkm.text = mList[position].end_km
                    } else{
                        it.stopLabel.visibility = View.GONE
                        it.stopkm.visibility = View.GONE
                    }
                    if(mList[position].start_at_comments == "null" || mList[position].start_at_comments == null){
                        it.startComments.visibility = View.GONE
                    } else{
                        it.startComments.visibility = View.VISIBLE
                        it.startComments.text = "Comments: "+mList[position].start_at_comments
                    }
                    if(mList[position].end_at_comments == "null" || mList[position].end_at_comments == null){
                        it.endComments.visibility = View.GONE
                    } else{
                        it.endComments.visibility = View.VISIBLE
                        it.endComments.text = "Comments: "+mList[position].end_at_comments
                    }
                    if (mList[position].status == "Cancelled") {
                        // Cancelled rows show the status, hide the stop fields, and show the end
                        // km as the cancel km when there is one. The holder is kept out of
                        // recycling, so views hidden here are not reused for another row.
                        holder.setIsRecyclable(false)
                        //btn Enable
                        it.statusDisplay.visibility = View.VISIBLE
                        it.statusDisplay.text = mList[position].status
                        it.stopLabel.visibility = View.GONE
                        it.stopkm.visibility = View.GONE
                        //Check whether the Trip was started and cancelled then it will display the Cancelled km
                        if(mList[position].end_km != "null" && mList[position].end_km != null){
                            it.cancelLabel.visibility = View.VISIBLE
                            it.cancelKm.visibility = View.VISIBLE
                            it.cancelKm.isEnabled = false
                            it.cancelKm.setText(mList[position].end_km)
                            it.cancelKm.setTextColor(ContextCompat.getColor(context, R.color.gray1))
                        } else{
                            it.cancelLabel.visibility = View.GONE
                            it.cancelKm.visibility = View.GONE
                        }
                    }
                }
            }

        }
        override fun getItemCount(): Int {
            return mList.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemViewType(position: Int): Int {
            // Only the exact text Active gives type 1; any other status, including null, gives 2.
            if (mList[position].status == "Active") {
                return  1
            } else {
                return  2
            }
        }

        fun addItem(i: List<TodaysTripData>) {
            // Replaces the list rather than appending to it. The caller must then notify, as
            // initDriver does with notifyDataSetChanged.
            mList.clear()
            mList.addAll(i)
        }

        @SuppressLint("SetTextI18n")
        //Pass the data to the views
        inner class MyViewHolder(binding: CustomCurrentDayTripListBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val layout = binding.boardingLayoutRoute
            val title = binding.txtTitleLabel
            val startKm = binding.txtKmStartinput

            val stopKm = binding.txtKmStopinput
            val btnStop = binding.btnStop
            val stopLabel = binding.kmStopLabel

            val btnCancel = binding.btnCancel
            val cancelKm = binding.txtKmCancelinput
            val cancelLabel = binding.kmCancelLabel


            val statusDisplay = binding.txtStatusDisplay
            val startComments = binding.txtStartCommentsDisplay
            val endComments = binding.txtCommentsDisplay

            init {
                //Stop button clicked to update km
                binding.btnStop.setOnClickListener {
                    // adapterPosition is read at click time, so the row's current position picks
                    // the trip. The km sent is the adapter-wide value, not this row's own field.
                    SelectedItemPosition = adapterPosition
                    clicklistener.OnItemClick(it, mList[SelectedItemPosition], km)
                }

                // while cancel clicked
                binding.btnCancel.setOnClickListener {
                    SelectedItemPosition = adapterPosition
                    try {
                        // An empty cancel field sends 0. Text that fails toInt throws and is
                        // caught below, which marks the field.
                        if (cancelKm.text.toString() == "") {
                            cancellistener.OnItemClickTripCancel(
                                it,
                                mList[SelectedItemPosition],
                                0
                            )
                        } else {
                            // Example: "45" sends 45, while "4.5" throws NumberFormatException and
                            // marks the field instead.
                            cancellistener.OnItemClickTripCancel(
                                it,
                                mList[SelectedItemPosition],
                                cancelKm.text.toString().toInt()
                            )
                        }
                    } catch (e: Exception) {
                        cancelKm.error = "Invalid km"
                    }

                }


            }
        }

        /**
         * Holds the views of the read-only layout; it has no buttons or listeners.
         */
        inner class ViewHolder2(binding: CustomCurrentDayTriplistCompletedBinding) :
            RecyclerView.ViewHolder(binding.root) {

            val title = binding.txtTitleLabel
            val startKm = binding.txtStartKmDisplay
            val stopLabel = binding.kmStopLabel
            val stopkm = binding.txtStopKmDisplay

            val cancelLabel = binding.kmCancelLabel
            val cancelKm = binding.txtCancelKmDisplay
            val statusDisplay = binding.txtStatusDisplay
            val startComments = binding.txtStartCommentsDisplay
            val endComments = binding.txtCommentsDisplay
        }


    }

    companion object {
        /**
         * OK of a cancel popup: the description becomes the comment, the cancel km (empty or not
         * a number is 0) goes with the cancel request, and the dialog closes.
         */
        fun onCancelStopClick(comments: Ref.ObjectRef<String>, cancelKm: EditText, sDescription: String, activity: DetailedTripActivity, position: Int, dialog: AlertDialog, view: View?) {
            // Writing through the Ref box lets a caller holding the same box read the description
            // afterwards.
            comments.element = sDescription
            activity.customPopupCancelStop(cancelKm.text.toString().toIntOrNull() ?: 0, comments.element)
            dialog.dismiss()
        }
    }
}
