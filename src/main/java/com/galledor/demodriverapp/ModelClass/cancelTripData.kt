/*
 * Holds a trip record with route and driver ids, type, checkout time and comments.
 */
package com.galledor.demodriverapp.ModelClass

data class cancelTripData(
    val id: Int,
    val route_id: Int,
    val driver_id: Int,
    val type: String,
    val checkout_at: String,
    val start_at_comments: String,
    val end_at_comments: String
)
