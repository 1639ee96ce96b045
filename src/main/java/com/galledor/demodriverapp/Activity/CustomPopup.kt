/*
 * Starts the trip through driverViewModel with the given kilometre reading, or shows a toast when
 * that reading is null.
 */
package com.galledor.demodriverapp.Activity

import android.widget.Toast

fun DetailedTripActivity.customPopup(getKm: String?, comments: String?) {
    if (getKm == null) {
        Toast.makeText(this, "All fields required", Toast.LENGTH_LONG).show()
    } else {
        //start trip
        try {
            // Null comments are sent as an empty string.
            driverViewModel.vehicleStart(headermap, route_id,
                getKm, "", transport_type, comments.orEmpty())
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
