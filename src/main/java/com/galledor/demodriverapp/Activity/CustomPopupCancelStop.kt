/*
 * Cancels a stop through driverViewModel with the user's comments, sending the kilometre value
 * only when it is nonzero.
 */
package com.galledor.demodriverapp.Activity

import android.util.Log

fun DetailedTripActivity.customPopupCancelStop(km: Int, comments: String?) {
    //Stop trip
    try {
        // Zero becomes an empty string, and null comments also become empty.
        if(km == 0){
            driverViewModel.cancelTrip(headermap, route_id,
                "", comments.orEmpty())
        }else{
            Log.d("APP22", "ELSE: Cancel trip val: $route_id, $km")
            driverViewModel.cancelTrip(headermap, route_id,
                km.toString(), comments.orEmpty())
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}
