/*
 * Drives LoginActivity against the test backend through its fields and button. The seeded driver
 * must get a success toast, reach DetailedTripActivity and have a login row stored. Blank fields
 * must be flagged and nothing stored. A 200 answer that is not JSON must set isLoggedIn to false
 * and open nothing. A wrong password must put the server's message on the password field.
 */
package com.galledor.demodriverapp

import androidx.lifecycle.ViewModelProvider

import com.galledor.demodriverapp.Activity.DetailedTripActivity
import com.galledor.demodriverapp.Activity.LoginActivity
import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.ViewModel.MainViewModel
import com.galledor.demodriverapp.databinding.ActivityLoginBinding

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = startBackend()
    /**
     * Initializers run in order for each test, so the backend is up before this LoginActivity is
     * built.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val screen = ActivityLoginBinding.bind(activity.findViewById(R.id.main))
    private val dao = AppDB.getDatabase(RuntimeEnvironment.getApplication()).UserDao()

    @After
    fun tearDown() = stopBackend(backend)

    /**
     * The mobile number is typed into txtEmailinput.
     */
    private fun logIn(mobileNo: String, password: String) {
        screen.txtEmailinput.setText(mobileNo)
        screen.txtPasswordinput.setText(password)
        screen.btnLogin.performClick()
    }

    @Test
    fun seededDriverLogsInAndReachesTrips() {
        logIn("9000000001", "driver123")
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == DetailedTripActivity::class.java.name }
        assertEquals("Login successfull", ShadowToast.getTextOfLatestToast())
        // The row may be written after the next screen has started, so it gets its own wait.
        idleUntil { dao.readAllData() != null }
        assertEquals("Ravi Kumar", dao.readAllData()!!.user_name)
    }

    @Test
    fun emptyFieldsAreMarkedAndNothingIsSent() {
        // A number made only of spaces is expected to count as empty, since it gets "Email
        // required".
        logIn("  ", "")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast())
        assertEquals("Email required", screen.txtEmailinput.error)
        assertEquals("Password required", screen.txtPasswordinput.error)
        assertNull(dao.readAllData())
    }

    @Test
    fun unreadableAnswerToALoginIsReportedAsFailed() {
        // Port 0 lets the system pick a free port, and the context answers every path.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // A length of 0 makes the response chunked, so "<html>" is sent with status 200.
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<html>".toByteArray()) } }
        server.start()
        // Set before the second LoginActivity is built, so its login goes to this server.
        System.setProperty("backend.url", "http://localhost:${server.address.port}/")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ActivityLoginBinding.bind(login.findViewById(R.id.main)).apply {
            txtEmailinput.setText("9000000001")
            txtPasswordinput.setText("driver123")
            btnLogin.performClick()
        }
        // ViewModelProvider(login) hands back the activity's existing MainViewModel, whose
        // isLoggedIn must turn false when the answer cannot be read.
        idleUntil { ViewModelProvider(login)[MainViewModel::class.java].isLoggedIn().value == false }
        server.stop(0)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageOnThePasswordField() {
        logIn("9000000001", "wrong")
        idleUntil { screen.txtPasswordinput.error != null }
        assertEquals("The password is incorrect.", screen.txtPasswordinput.error)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(dao.readAllData())
    }
}
