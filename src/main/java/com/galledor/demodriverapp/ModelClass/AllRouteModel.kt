/*
 * Gson mapping of a "data" array to routeData items, defaulting to an empty list.
 */
package com.galledor.demodriverapp.ModelClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllRouteModel(
    @SerializedName("data")
    @Expose
    var data: List<routeData> = ArrayList()
)
