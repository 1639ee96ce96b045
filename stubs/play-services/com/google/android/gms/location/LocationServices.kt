/*
 * Stand-in for Google Play services location (play-services-location), which needs the Play
 * services app of a device. Only the members this app calls, answered from Android's own
 * LocationManager. Task and ResolvableApiException are the served play-services classes.
 */
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}

class LocationRequest private constructor(val priority: Int, val intervalMillis: Long) {

    class Builder(private val priority: Int, private val intervalMillis: Long) {
        fun setWaitForAccurateLocation(wait: Boolean) = this
        fun setMinUpdateIntervalMillis(millis: Long) = this
        fun setMaxUpdateDelayMillis(millis: Long) = this
        fun build() = LocationRequest(priority, intervalMillis)
    }
}

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>) {

    class Builder {
        private val requests = ArrayList<LocationRequest>()
        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }
        fun build() = LocationSettingsRequest(requests)
    }
}

class LocationSettingsResponse

/**
 * Succeeds when the device's location (GPS) is on; otherwise fails with a ResolvableApiException
 * whose resolution opens the system's location settings.
 */
class SettingsClient(private val context: Context) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(LocationSettingsResponse())
        }
        val resolution = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(
            ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution))
        )
    }
}

/**
 * lastLocation is the newest of the GPS and network providers' last known fixes, or null.
 * The caller must hold a location permission.
 */
class FusedLocationProviderClient(private val context: Context) {
    val lastLocation: Task<Location?>
        get() {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val fixes = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .mapNotNull { manager.getLastKnownLocation(it) }
            return Tasks.forResult(fixes.maxByOrNull { it.time })
        }
}

object LocationServices {
    fun getSettingsClient(context: Context) = SettingsClient(context)
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
