/*
 * Holds one trip record that ties a route to a driver, with its start and end times kept as
 * strings.
 */
package com.galledor.demodriverapp.ModelClass

data class previousTripData(
    val id: Int,
    val route_id: Int,
    val driver_id: Int,
    val type: String,
    val type_display: String,
    val start_at: String,
    val end_at: String
)
