package com.galledor.demodriverapp.ViewModel

import android.util.Log

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no view model, so the positions of the trip are only logged.
 */
class CurrentTripLatLngListCallback : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Log.d("APP", "Trip positions (${response.code()}): ${response.body()?.string()}")
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("APP", "Trip positions failed: $t")
    }
}
