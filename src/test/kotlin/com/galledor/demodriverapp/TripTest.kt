/*
 * Robolectric tests of DetailedTripActivity, the driver's main screen, run against the in-process
 * transport backend that startBackend gives each test. Each test logs a seeded driver in through
 * storeLogin, builds the activity, and waits with idleUntil for answers that arrive on network
 * threads, then drives spinners, dialogs and list rows by hand. Results are checked on both sides:
 * on the screen (toasts, started services and the service-id preference) and in the backend's own
 * trips list. The helpers depend on order: openMainScreen comes before startTrip, and startTrip
 * comes before activeRow or confirmPopup have anything to find.
 */
package com.galledor.demodriverapp

import android.app.Activity
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.galledor.demodriverapp.Activity.DetailedTripActivity
import com.galledor.demodriverapp.Activity.LoginActivity
import com.galledor.demodriverapp.Activity.MapsActivity
import com.galledor.demodriverapp.Activity.PreviousTripActivity
import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.Helper.UserDetailsSharedPref
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel
import com.galledor.demodriverapp.Services.ForegroundServices
import com.galledor.demodriverapp.databinding.ActivityDetailedTripBinding

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TripTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for every test, so each test gets its own backend on a free port,
     * with trips reset from the seed; tearDown stops it.
     */
    private val backend = startBackend()
    private lateinit var controller: ActivityController<DetailedTripActivity>
    private lateinit var activity: DetailedTripActivity
    private lateinit var screen: ActivityDetailedTripBinding

    @After
    fun tearDown() = stopBackend(backend)

    /**
     * The wait ends only when both spinner lists are filled and the current-trip status and
     * today's trips have both been answered. Each list holds a placeholder entry plus the loaded
     * items; for example, 4 categories are "Select Type" and three types.
     */
    private fun openMainScreen() {
        storeLogin()
        grantLocationPermissions()
        controller = Robolectric.buildActivity(DetailedTripActivity::class.java).setup()
        activity = controller.get()
        // Binds to views the activity has already inflated, reached through the drawer layout's
        // id.
        screen = ActivityDetailedTripBinding.bind(activity.findViewById(R.id.id_DrawerLayout))
        idleUntil {
            screen.routeSpinner.adapter.count == 3 && screen.categorySpinner.adapter.count == 4 &&
                activity.driverViewModel.currentTripStatusLiveData.value != null && activity.driverViewModel.todaysTripsListLiveData.value != null
        }
    }

    private fun toastSays(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Reads the backend's state directly, not through the app, so it shows what the server
     * actually accepted.
     */
    private fun activeTrip() = backend.trips.firstOrNull { it.status == "Active" }

    /**
     * Picks route 1, vehicle 1 and the first real type, then types the km into the start dialog.
     * The vehicle list fills only after a route is chosen, so its wait must come before the
     * vehicle is selected.
     */
    private fun startTrip(km: String) {
        screen.routeSpinner.setSelection(1)
        idleUntil { screen.vehicleSpinner.adapter.count == 3 }
        screen.vehicleSpinner.setSelection(1)
        screen.categorySpinner.setSelection(1)
        idleUntil { screen.vehicleSpinner.selectedItem == "Bus 01" }
        screen.btnOK.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.txtKmStartinput).setText(km)
        dialog.findViewById<Button>(R.id.btnStart).performClick()
        // Waits only for a whole number above zero. For example, "150" gives 150, and the call
        // waits for the map icon and the active row. With "", "0" or "1.5", toIntOrNull gives
        // null, which becomes 0, so the call returns at once with the dialog still open for the
        // caller to inspect.
        if (km.toIntOrNull() ?: 0 > 0) idleUntil { screen.imgMap.visibility == View.VISIBLE && activeRow() != null }
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, and
     * filterIsInstance drops those and any other holder types. The result is the first bound
     * active-trip row, or null when no trip is active.
     */
    private fun activeRow() = (0 until (screen.recyclerview.adapter?.itemCount ?: 0))
        .map { screen.recyclerview.findViewHolderForAdapterPosition(it) }
        .filterIsInstance<DetailedTripActivity.CurrentTripRecyclerAdapter.MyViewHolder>().firstOrNull()

    /**
     * The typed comment reaches the backend as the trip's end comment, which the stop test checks
     * as "All fine".
     */
    private fun confirmPopup(title: String) {
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(title, popup.findViewById<TextView>(R.id.txtTripTypeLabel).text.toString())
        popup.findViewById<EditText>(R.id.txtComments).setText("All fine")
        popup.findViewById<Button>(R.id.btnOk).performClick()
    }

    @Test
    fun mainScreenLoadsTypesRoutesStatusAndTodaysTrips() {
        openMainScreen()
        // Position 0 of each spinner is a placeholder, and the three types follow it.
        assertEquals(listOf("Select Type", "Boarding", "Dropping", "Others"), (0 until 4).map { screen.categorySpinner.getItemAtPosition(it) })
        assertEquals("Route 1 - North", screen.routeSpinner.getItemAtPosition(1))
        // With no trip started today, the empty-list text appears and the map icon stays hidden.
        idleUntil { screen.txtvwNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.imgMap.visibility)
        screen.routeSpinner.setSelection(2)
        // Route 2 has one vehicle, so its list holds the placeholder plus "Bus 03".
        idleUntil { screen.vehicleSpinner.adapter.count == 2 }
        assertEquals("Bus 03", screen.vehicleSpinner.getItemAtPosition(1))
    }

    @Test
    fun startIsRefusedWithPlaceholdersAndChecksTheKm() {
        openMainScreen()
        screen.btnOK.performClick()
        // The placeholder check sends no request, so the toast is already there without any wait.
        assertEquals("Please select route,vehicle and type", ShadowToast.getTextOfLatestToast())
        // The same open dialog is then given "0" and "1.5". Both are refused with the same
        // message, and no trip reaches the backend.
        startTrip("")
        val kmInput = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.txtKmStartinput)
        assertEquals("Km required", kmInput.error)
        kmInput.setText("0")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnStart).performClick()
        assertEquals("Km must be greater than 0", kmInput.error)
        kmInput.setText("1.5")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnStart).performClick()
        assertEquals("Km must be greater than 0", kmInput.error)
        assertNull(activeTrip())
    }

    @Test
    fun startedTripIsListedTrackedAndStopped() {
        openMainScreen()
        startTrip("150")
        assertEquals("Trip Start updated", ShadowToast.getTextOfLatestToast())
        assertEquals(150, activeTrip()!!.start_km)
        // The Boarding category is stored on the backend as its code "in".
        assertEquals("in", activeTrip()!!.type)
        assertEquals(ForegroundServices::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The service id saved for tracking is 1 while the trip is active, and it is reset to 0
        // once the trip ends, as checked below.
        assertEquals(1, UserDetailsSharedPref.getInstance(app)!!.getServiceId("service_id"))
        val row = activeRow()!!
        assertEquals("Type: Boarding", row.title.text.toString())
        // The stop button stays disabled until a stop km is typed.
        assertFalse(row.btnStop.isEnabled)
        // While a trip is active, both spinners are locked and show the trip's route and type.
        idleUntil { !screen.routeSpinner.isEnabled && !screen.categorySpinner.isEnabled }
        assertEquals("Route 1 - North" to "Boarding", screen.routeSpinner.selectedItem to screen.categorySpinner.selectedItem)
        screen.imgMap.performClick()
        assertEquals(MapsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        row.stopKm.setText("180")
        assertTrue(row.btnStop.isEnabled)
        row.btnStop.performClick()
        confirmPopup("Stop Trip")
        toastSays("Trip End updated")
        // Trips are appended, so the last one is the trip this test started.
        val trip = backend.trips.last()
        assertEquals("Inactive" to 180, trip.status to trip.end_km)
        assertEquals("All fine", trip.end_at_comments)
        assertEquals(ForegroundServices::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(0, UserDetailsSharedPref.getInstance(app)!!.getServiceId("service_id"))
        // After the stop, the finished trip is the list's only item and there is no active row.
        idleUntil { screen.imgMap.visibility == View.GONE && activeRow() == null && screen.recyclerview.adapter!!.itemCount == 1 }
    }

    @Test
    fun returningFromTheConnectivityPanelRefreshesWithoutReplayingTheStart() {
        openMainScreen()
        startTrip("150")
        // Clears the record of started services, so the later check sees only starts made after
        // the return from the panel.
        shadowOf(app).clearStartedServices()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, pausing and resuming the activity makes it open the system's
        // internet connectivity panel for a result.
        connectivity.setActiveNetworkInfo(null)
        controller.pause().resume()
        val panel = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, panel.action)
        connectivity.setActiveNetworkInfo(network)
        // The current list object is kept so that the wait below can tell a fresh load from it by
        // identity (!==), not by equal contents.
        val shown = activity.driverViewModel.todaysTripsListLiveData.value
        shadowOf(activity).receiveResult(panel, Activity.RESULT_OK, null)
        idleUntil { activity.driverViewModel.todaysTripsListLiveData.value !== shown && activeRow() != null }
        // The refresh replays no service start, and the saved service id is still 1.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(1, UserDetailsSharedPref.getInstance(app)!!.getServiceId("service_id"))
    }

    @Test
    fun activeTripIsCancelledWithItsKm() {
        openMainScreen()
        startTrip("150")
        // The backend requires the cancel km 160 to be at least the start km 150, and it stores
        // the value as the end km.
        activeRow()!!.cancelKm.setText("160")
        activeRow()!!.btnCancel.performClick()
        confirmPopup("Cancel Trip")
        toastSays("Trip Cancelled")
        val trip = backend.trips.last()
        assertEquals("Cancelled" to 160, trip.status to trip.end_km)
        assertEquals(ForegroundServices::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Cancelling unlocks the spinners and puts the route back on its placeholder.
        idleUntil { screen.routeSpinner.isEnabled && screen.routeSpinner.selectedItemPosition == 0 && activeRow() == null }
    }

    @Test
    fun serverRefusalOfAStopShowsTheFieldMessage() {
        openMainScreen()
        startTrip("150")
        // 90 is below the start km 150, so the backend answers 422 with an end_km message, and the
        // app shows that field's text as the toast.
        activeRow()!!.stopKm.setText("90")
        activeRow()!!.btnStop.performClick()
        confirmPopup("Stop Trip")
        toastSays("The end km must be at least 150.")
        assertEquals("Active", backend.trips.last().status)
    }

    @Test
    fun unknownTokenClearsTheTablesAndReturnsToLogin() {
        // Stores a user row without logging in, so its token was never issued by the backend and
        // the first request is answered 401.
        AppDB.getDatabase(app).UserDao().addUser(driverLoginSuccessModel(0, "success", "expired", 1, "ravi@school.example", "Ravi Kumar"))
        grantLocationPermissions()
        activity = Robolectric.buildActivity(DetailedTripActivity::class.java).setup().get()
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals("Unauthenticated", ShadowToast.getTextOfLatestToast())
        // readAllData gives null once the tables have been cleared.
        assertNull(AppDB.getDatabase(app).UserDao().readAllData())
    }

    @Test
    fun drawerOpensPreviousTripsAndLogsOut() {
        openMainScreen()
        screen.ToolbarIcon.performClick()
        // The drawer slides in as it is drawn; nothing draws here, so its scroll is run by hand.
        idleUntil { screen.idDrawerLayout.computeScroll(); screen.idDrawerLayout.isDrawerOpen(screen.idNavigationMenu) }
        // Menu items are run by their ids, as a tap on the navigation menu would run them.
        screen.idNavigationMenu.menu.performIdentifierAction(R.id.id_nav_previousTrip, 0)
        assertEquals(PreviousTripActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Logging out posts to the backend, which drops the token before the app returns to the
        // login screen.
        screen.idNavigationMenu.menu.performIdentifierAction(R.id.id_nav_logout, 0)
        toastSays("Logged out successfully")
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        // The answer's thread clears the tables after it posts the result.
        idleUntil { AppDB.getDatabase(app).UserDao().readAllData() == null }
    }
}
