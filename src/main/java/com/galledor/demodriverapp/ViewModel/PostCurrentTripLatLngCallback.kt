/*
 * Reports a position upload on latlngPostCallLiveData. A successful body is parsed as
 * PostMethodModel, and failures reaching onFailed post PostMethodModel(false, message) with the
 * failure text.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.PostMethodModel

import com.google.gson.Gson

class PostCurrentTripLatLngCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.latlngPostCallLiveData.postValue(Gson().fromJson(body, PostMethodModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.latlngPostCallLiveData.postValue(PostMethodModel(false, message))
    }
}
