/*
 * Links one vehicle to a route and carries that vehicle's name and type.
 */
package com.galledor.demodriverapp.ModelClass

data class routeVehicleData(
    val id: Int,
    val vehicle_id: Int,
    val route_id: Int,
    val vehicle_name: String,
    val vehicle_type: String
)
