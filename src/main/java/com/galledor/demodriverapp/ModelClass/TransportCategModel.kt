/*
 * Maps a JSON object's "data" array to a list of transportCategData, empty by default when unset.
 */
package com.galledor.demodriverapp.ModelClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransportCategModel(
        @Expose
        @SerializedName("data")
        var data: List<transportCategData> =ArrayList()

    )
