package com.galledor.demodriverapp

import android.Manifest
import android.os.Looper
import android.provider.Settings

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject

import com.google.gson.Gson

import java.time.Duration

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import transportbackend.TransportBackend

/** Robolectric resets its SQLite state after each test: close AppDB's cached instance and drop it. */
fun resetDatabase() {
    val instance = AppDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as AppDB?)?.close()
    instance.set(null, null)
}

/**
 * The backend stand-in on a free port, with the app's setting pointed at it; the device has an id.
 * A database instance that a late callback of an earlier test opened is dropped first.
 */
fun startBackend(): TransportBackend {
    resetDatabase()
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    return TransportBackend().start().also { System.setProperty("backend.url", it.url) }
}

/**
 * Ends a test that used the backend: answers still in flight are let finish (a 401 clears the
 * tables from a network thread), then the backend stops and the database is dropped.
 */
fun stopBackend(backend: TransportBackend) {
    Thread.sleep(300)
    backend.stop()
    resetDatabase()
}

/** The location permissions, as a user who tapped Allow. */
fun grantLocationPermissions() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
}

/**
 * Runs the main looper, its clock 20 ms a step, until the condition holds: the backend answers on
 * other threads.
 */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Logs a seeded driver in at the backend and stores the returned row, as the login screen does. */
fun storeLogin(mobileNo: String = "9000000001", password: String = "driver123"): driverLoginSuccessModel {
    val body = RetrofitObject.getInstance().create(ApiInterface::class.java)
        .driverLogin(mobileNo, password, "test", "test-device").execute().body()!!.string()
    val row = Gson().fromJson(body, driverLoginSuccessModel::class.java)
    AppDB.getDatabase(RuntimeEnvironment.getApplication()).UserDao().addUser(row)
    return row
}
