/*
 * Fills todaysTripsListLiveData. A successful body is parsed as TodaysTripModel; errors,
 * unparseable bodies and failed codes besides 422 and 401 post an empty one.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.TodaysTripModel

import com.google.gson.Gson

class CurrentDateTripListCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.todaysTripsListLiveData.postValue(Gson().fromJson(body, TodaysTripModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.todaysTripsListLiveData.postValue(TodaysTripModel())
    }
}
