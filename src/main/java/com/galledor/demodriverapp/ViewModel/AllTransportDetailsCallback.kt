/*
 * Parses a successful body as AllTransportDetailModel for allTransportDetailLiveData. onFailed
 * keeps DriverCallback's empty default, so failures post nothing here.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.AllTransportDetailModel

import com.google.gson.Gson

class AllTransportDetailsCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.allTransportDetailLiveData.postValue(Gson().fromJson(body, AllTransportDetailModel::class.java))
    }
}
