/*
 * Groups route, vehicle, route-to-vehicle link and service lists together, each list defaulting to
 * empty.
 */
package com.galledor.demodriverapp.ModelClass

data class allTransportData(
    val routes: List<routeData> = ArrayList(),
    val vehicles: List<vehicleData> = ArrayList(),
    val routeVehicleLink: List<routeVehicleData> = ArrayList(),
    val services: List<servicesData> = ArrayList()
)
