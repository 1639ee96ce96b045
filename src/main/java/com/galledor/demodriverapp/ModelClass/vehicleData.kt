/*
 * Immutable record of one vehicle's identity, code, number, type and status.
 */
package com.galledor.demodriverapp.ModelClass

data class vehicleData(

    val id: Int,
    val school_id: Int,
    val vehicle_name: String,
    val code: String,
    val vehicle_number: String,
    val vehicle_type: String,
    val status: Int
)
