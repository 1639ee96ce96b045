/*
 * Maps a JSON object's "data" array to a list of TodaysTripData, empty by default.
 */
package com.galledor.demodriverapp.ModelClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TodaysTripModel(
        @Expose
        @SerializedName("data")
        var data: List<TodaysTripData> =ArrayList()

    )
