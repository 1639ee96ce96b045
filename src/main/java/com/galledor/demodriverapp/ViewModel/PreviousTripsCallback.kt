/*
 * Fills getPreviousListLiveData(). A successful body is parsed as PreviousTripModel; errors,
 * unparseable bodies and failed codes besides 422 and 401 post an empty one.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.PreviousTripModel

import com.google.gson.Gson

class PreviousTripsCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.getPreviousListLiveData().postValue(Gson().fromJson(body, PreviousTripModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.getPreviousListLiveData().postValue(PreviousTripModel())
    }
}
