/*
 * Holds a trip status record: route and driver ids, start and end times, kilometre readings,
 * status and type.
 */
package com.galledor.demodriverapp.ModelClass

data class currentTripStatusData(
    val id: Int,
    val route_id: Int,
    val driver_id: Int,
    val start_at: String,
    val end_at: String,
    val start_km: String,
    val end_km: String,
    val status: String,
    val type: String
)
