/*
 * Reports a trip cancellation on cancelTripLiveData. A successful body is parsed as
 * PostMethodModel, and failures reaching onFailed post PostMethodModel(false, message) with
 * DriverCallback's message.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.PostMethodModel

import com.google.gson.Gson

class CancelTripCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.cancelTripLiveData.postValue(Gson().fromJson(body, PostMethodModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.cancelTripLiveData.postValue(PostMethodModel(false, message))
    }
}
