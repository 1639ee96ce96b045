package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.Helper.AppUtils

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the DriverViewModel callbacks share: a successful body goes to onBody, a 422 posts its
 * error body, a 401 clears every table and posts isDBCleared, and any other failure goes to
 * onFailed with a message.
 */
abstract class DriverCallback(protected val viewModel: DriverViewModel) : Callback<ResponseBody> {

    abstract fun onBody(body: String)

    open fun onFailed(message: String) {}

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                onBody(response.body()?.string().orEmpty())
            } else if (response.code() == 422) {
                viewModel.errorBody.postValue(JSONObject(response.errorBody()!!.string()))
            } else if (response.code() == 401) {
                AppUtils.SessionExpired(viewModel.context)
                viewModel.isDBCleared().postValue(true)
            } else {
                onFailed("Request failed (${response.code()})")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onFailed("Request failed")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onFailed(t.message ?: "Request failed")
    }
}
