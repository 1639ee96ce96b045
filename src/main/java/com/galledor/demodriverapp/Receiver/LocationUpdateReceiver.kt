/*
 * Receives location broadcasts and keeps the latest latitude and longitude from their extras;
 * ForegroundServices sends these broadcasts using the action in ACTION_NAME.
 */
package com.galledor.demodriverapp.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.properties.Delegates

open class LocationUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
            var extras = intent?.extras

        // Each key is checked on its own, so a broadcast carrying only one coordinate updates just
        // that field and leaves the other unchanged.
        if (extras != null) {
            // get the location data
            if (extras.containsKey("Latitude")) {
                latitude = extras.getDouble("Latitude")
            }
            // get the location data
            if (extras.containsKey("Longitude")) {
                longitude = extras.getDouble("Longitude")
            }
        }
    }

    /**
     * Delegates.notNull makes any read before the first matching extra arrives throw
     * IllegalStateException.
     */
    private var longitude by Delegates.notNull<Double>()

    private var latitude by Delegates.notNull<Double>()

    companion object {
        //Action name used for location update intents
        var ACTION_NAME = "com.radiancedriverapp.Receiver.LocationUpdateReceiver.ACTION_NAME"
    }
}
