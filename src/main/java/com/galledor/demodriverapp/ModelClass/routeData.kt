/*
 * Holds a named route with its list of stops, which defaults to an empty list when none is given.
 */
package com.galledor.demodriverapp.ModelClass

data class routeData(
    val id: Int,
    val name: String,
    val vehicle_count: Int,
    val stoppages: List<stoppages> = ArrayList()
)
