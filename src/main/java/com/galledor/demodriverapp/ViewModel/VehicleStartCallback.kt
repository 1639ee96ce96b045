/*
 * Reports a vehicle start on postCallLiveData. A successful body is parsed as PostMethodModel, and
 * failures reaching onFailed post PostMethodModel(false, message) instead.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.PostMethodModel

import com.google.gson.Gson

class VehicleStartCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.postCallLiveData.postValue(Gson().fromJson(body, PostMethodModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.postCallLiveData.postValue(PostMethodModel(false, message))
    }
}
