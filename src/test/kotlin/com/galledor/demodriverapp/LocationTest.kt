/*
 * Checks location handling on Robolectric against the test backend. ForegroundServices must show
 * its notification, post each GPS fix to the active trip and broadcast it. On destroy it must
 * empty the local position table and stop broadcasting. MapsActivity must mark the last known
 * location, move its camera to broadcast positions without adding markers, and survive an early
 * broadcast. With GPS off, DetailedTripActivity must open the location settings.
 */
package com.galledor.demodriverapp

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.TextView

import com.galledor.demodriverapp.Activity.DetailedTripActivity
import com.galledor.demodriverapp.Activity.MapsActivity
import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.Helper.UserDetailsSharedPref
import com.galledor.demodriverapp.ModelClass.DriverLatLngModel
import com.galledor.demodriverapp.Receiver.LocationUpdateReceiver
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.Services.ForegroundServices
import com.galledor.demodriverapp.ViewModel.MainRepository
import com.galledor.demodriverapp.databinding.ActivityDetailedTripBinding

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh backend starts for each test instance and is stopped in tearDown.
     */
    private val backend = startBackend()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @After
    fun tearDown() = stopBackend(backend)

    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }

    /**
     * The map fragment's view is read as a TextView, and tests match its lines, such as "Marker:
     * ..." and "Camera: ...".
     */
    private fun mapText(activity: MapsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.map)!!.requireView().let { (it as TextView).text.toString() }

    @Test
    fun serviceShowsItsNotificationPostsEachFixAndBroadcastsIt() {
        grantLocationPermissions()
        val headers = hashMapOf("Accept" to "application/json", "Authorization" to "Bearer ${storeLogin().token}")
        val repository = MainRepository(RetrofitObject.getInstance().create(ApiInterface::class.java))
        // A trip is started on the backend before the service exists, because the test later
        // expects exactly one trip with status Active to receive the fix.
        repository.vehicleStart(headers, 1, "100", "", "Boarding", "").execute()
        UserDetailsSharedPref.getInstance(app)!!.saveServiceId("service_id", 1)

        // Only create() runs, so the foreground notification must be posted from onCreate.
        val service = Robolectric.buildService(ForegroundServices::class.java).create().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Location Service", shadowOf(notification).contentTitle)
        assertEquals(R.drawable.ic_location, notification.smallIcon.resId)

        shadowOf(locationManager).simulateLocation(fix(12.97, 77.59))
        // Waits until the backend has received at least one position before reading it back.
        idleUntil { backend.positions.isNotEmpty() }
        val trip = backend.trips.single { it.status == "Active" }
        val listed = repository.getCurrentTripLatLngList(headers, trip.id).execute().body()!!.string()
        assertTrue(listed, listed.contains("\"latitude\":12.97,\"longitude\":77.59"))
        // single() also asserts that exactly one position broadcast has been sent so far.
        val broadcast = shadowOf(app).broadcastIntents.single { it.action == LocationUpdateReceiver.ACTION_NAME }
        assertEquals(12.97 to 77.59, broadcast.getDoubleExtra("Latitude", 0.0) to broadcast.getDoubleExtra("Longitude", 0.0))

        val dao = AppDB.getDatabase(app).UserDao()
        // A local row is stored just before onDestroy, which must delete it.
        dao.insertLatLng(listOf(DriverLatLngModel(0, 12.97, 77.59)))
        service.onDestroy()
        assertTrue(dao.getCurrentLatLngList().isEmpty())
        // A fix that arrives after destroy must add no broadcast, so the count stays at 1.
        shadowOf(locationManager).simulateLocation(fix(13.0, 77.6))
        idleUntil { true }
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == LocationUpdateReceiver.ACTION_NAME })
    }

    @Test
    fun mapMarksTheLastLocationThenMovesToEachBroadcastPosition() {
        grantLocationPermissions()
        // Set before the activity is built, so the first marker lands at 12.9, 77.5.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.9, 77.5))
        val activity = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        idleUntil { mapText(activity).contains("Marker: Current Location at 12.9, 77.5") }

        app.sendBroadcast(Intent(LocationUpdateReceiver.ACTION_NAME).putExtra("Latitude", 13.1).putExtra("Longitude", 77.7))
        idleUntil { mapText(activity).startsWith("Camera: 13.1, 77.7 zoom 16.0") }
        // Moving to 13.1, 77.7 must reuse the marker, leaving one "Marker:" line in all.
        assertEquals(1, mapText(activity).lines().count { it.startsWith("Marker:") })
    }

    @Test
    fun positionThatArrivesBeforeTheMapIsReadyDoesNotStopTheMap() {
        grantLocationPermissions()
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.9, 77.5))
        // Only onCreate has run, so the receiver is registered but the map is not ready when the
        // broadcast is delivered by hand.
        val controller = Robolectric.buildActivity(MapsActivity::class.java).create()
        shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction(LocationUpdateReceiver.ACTION_NAME) }
            .broadcastReceiver.onReceive(app, Intent(LocationUpdateReceiver.ACTION_NAME).putExtra("Latitude", 13.1).putExtra("Longitude", 77.7))
        val activity = controller.start().resume().visible().get()
        idleUntil { mapText(activity).contains("Marker: Current Location at 12.9, 77.5") }
    }

    @Test
    fun withLocationOffTheSettingsCheckAsksToTurnItOnAndTheScreenWaits() {
        storeLogin()
        grantLocationPermissions()
        // GPS is off, so opening the screen must start the location source settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = Robolectric.buildActivity(DetailedTripActivity::class.java).setup().get()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // A routeSpinner with no adapter shows that the screen waited instead of loading routes.
        assertNull(ActivityDetailedTripBinding.bind(activity.findViewById(R.id.id_DrawerLayout)).routeSpinner.adapter)
    }
}
