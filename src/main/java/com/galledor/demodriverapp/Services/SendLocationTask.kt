/*
 * Forwards a latitude and longitude passed to execute to DriverViewModel.postCurrentTripLatLng,
 * along with the stored header map and service id.
 */
package com.galledor.demodriverapp.Services

import android.os.AsyncTask

import com.galledor.demodriverapp.ViewModel.DriverViewModel

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendLocationTask(
    val context: ForegroundServices,
    val driverViewModel: DriverViewModel,
    val headermap: HashMap<String, String>,
    val service_id: Int
) : AsyncTask<Double, Void, Void>() {

    /**
     * Needs latitude at index 0 and longitude at index 1, both non-null. It returns null at once,
     * before the launched post has run.
     */
    override fun doInBackground(vararg params: Double?): Void? {
        val latitude = params[0]
        val longitude = params[1]

        // Launch a coroutine inside AsyncTask
        GlobalScope.launch(Dispatchers.Main) {
            driverViewModel.postCurrentTripLatLng(headermap, latitude!!, longitude!!, service_id)
        }
        return null
    }
}
