/*
 * Ties a route, a vehicle and a driver together under a single id.
 */
package com.galledor.demodriverapp.ModelClass

data class servicesData(
    val id: Int,
    val route_id: Int,
    val vehicle_id: Int,
    val driver_id: Int
)
