/*
 * Holds the login response, with each annotated field read from the JSON key named in
 * SerializedName.
 */
package com.galledor.demodriverapp.ModelClass

import com.google.gson.annotations.SerializedName

data class driverLoginSuccessModel(
    val id_primaryKey: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_email")
    val user_email: String,
    @SerializedName("user_name")
    val user_name: String
)
