/*
 * Feeds routeListLiveData. A successful body is parsed as AllRouteModel; errors, unparseable
 * bodies and failed codes besides 422 and 401 post an empty AllRouteModel.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.AllRouteModel

import com.google.gson.Gson

class AllRouteListCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.routeListLiveData.postValue(Gson().fromJson(body, AllRouteModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.routeListLiveData.postValue(AllRouteModel())
    }
}
