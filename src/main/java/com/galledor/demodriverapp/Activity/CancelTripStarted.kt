/*
 * Cancels the started trip through driverViewModel, sending the kilometre value only when it is
 * nonzero.
 */
package com.galledor.demodriverapp.Activity

import android.util.Log

fun DetailedTripActivity.cancelTripStarted(cancelKm: Int) {
    try {
        // Zero is sent as an empty string, never as "0".
        if(cancelKm == 0){
            driverViewModel.cancelTrip(headermap, route_id, "", "")
        }else{
            Log.d("APP22", "ELSE: Cancel trip val: $route_id, $cancelKm")
            driverViewModel.cancelTrip(headermap, route_id, cancelKm.toString(), "")
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}
