/*
 * Gson mapping of a response whose "data" object becomes currentTripStatusData.
 */
package com.galledor.demodriverapp.ModelClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentTripStatusModel(
    @SerializedName("data")
    @Expose
    var data: currentTripStatusData
)
