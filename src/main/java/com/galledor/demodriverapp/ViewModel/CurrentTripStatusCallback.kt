package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.CurrentTripStatusModel

import com.google.gson.Gson

import org.json.JSONObject

/**
 * A body with a "data" object is the driver's current trip; one without it carries only a
 * message, which goes to currentTripStatusMsgLiveData.
 */
class CurrentTripStatusCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        val json = JSONObject(body)
        if (json.optJSONObject("data") != null) {
            viewModel.currentTripStatusLiveData.postValue(Gson().fromJson(body, CurrentTripStatusModel::class.java))
        } else {
            viewModel.currentTripStatusMsgLiveData.postValue(json.optString("message"))
        }
    }

    override fun onFailed(message: String) {
        viewModel.currentTripStatusMsgLiveData.postValue(message)
    }
}
