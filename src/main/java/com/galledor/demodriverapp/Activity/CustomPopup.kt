package com.galledor.demodriverapp.Activity

import android.widget.Toast

import kotlin.jvm.internal.Ref

fun DetailedTripActivity.customPopup(getKm: String?, comments: Ref.ObjectRef<String>) {
    // Only null is rejected; an empty string still reaches vehicleStart.
    if (getKm == null) {
        Toast.makeText(this, "All fields required", Toast.LENGTH_LONG).show()
    } else {
        //start trip
        try {
            // comments.element is read at call time.
            driverViewModel.vehicleStart(headermap, route_id,
                getKm, "", transport_type, comments.element)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
