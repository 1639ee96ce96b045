/*
 * Fills getCancelListLiveData(). A successful body is parsed as CancelledTripModel; errors,
 * unparseable bodies and failed codes besides 422 and 401 post an empty one.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.CancelledTripModel

import com.google.gson.Gson

class CancelledTripsCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.getCancelListLiveData().postValue(Gson().fromJson(body, CancelledTripModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.getCancelListLiveData().postValue(CancelledTripModel())
    }
}
