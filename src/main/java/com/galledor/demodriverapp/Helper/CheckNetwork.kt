/*
 * Reports whether the device has a connected active network, asking ConnectivityManager on each
 * call; with no active network the answer is false.
 */
package com.galledor.demodriverapp.Helper

import android.content.Context
import android.net.ConnectivityManager

object CheckNetwork {

    /**
     * True when the active network is connected.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
