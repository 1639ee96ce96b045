/*
 * Fills transportCategLiveData. A successful body is parsed as TransportCategModel; errors,
 * unparseable bodies and failed codes besides 422 and 401 post an empty one.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.ModelClass.TransportCategModel

import com.google.gson.Gson

class TransportCategoryCallback(viewModel: DriverViewModel) : DriverCallback(viewModel) {

    override fun onBody(body: String) {
        viewModel.transportCategLiveData.postValue(Gson().fromJson(body, TransportCategModel::class.java))
    }

    override fun onFailed(message: String) {
        viewModel.transportCategLiveData.postValue(TransportCategModel())
    }
}
