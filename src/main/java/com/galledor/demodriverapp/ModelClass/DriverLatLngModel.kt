/*
 * Pairs a driver id with coordinates that stay null until they are set.
 */
package com.galledor.demodriverapp.ModelClass

data class DriverLatLngModel(
    var driver_id: Long = 0,
    var latitude: Double? = null,
    var longitude: Double? = null
)
