/*
 * Checks where SplashPgActivity goes after its delay: LoginActivity when no login row is stored,
 * and DetailedTripActivity when one is.
 */
package com.galledor.demodriverapp

import android.os.Looper

import com.galledor.demodriverapp.Activity.DetailedTripActivity
import com.galledor.demodriverapp.Activity.LoginActivity
import com.galledor.demodriverapp.Activity.SplashPgActivity
import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * resetDatabase removes the login row so that it cannot reach the next test.
     */
    @After
    fun tearDown() = resetDatabase()

    private fun nextScreenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashPgActivity::class.java).setup().get()
        // Nothing may start by 2900 ms, yet a screen must start by 3100 ms, which pins the delay
        // inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutLoginRowSplashOpensLoginAfterThreeSeconds() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun withStoredLoginRowSplashOpensTrips() {
        // The row is stored before nextScreenAfterSplash builds the splash, so it is present when
        // the splash decides.
        AppDB.getDatabase(RuntimeEnvironment.getApplication()).UserDao()
            .addUser(driverLoginSuccessModel(0, "success", "token-1", 1, "ann@example.com", "Ann"))
        assertEquals(DetailedTripActivity::class.java.name, nextScreenAfterSplash())
    }
}
