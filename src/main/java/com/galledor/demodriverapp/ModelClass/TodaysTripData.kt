/*
 * Holds one trip record: start and end times, kilometre readings, type with display label, status
 * and comments, all as strings except the id.
 */
package com.galledor.demodriverapp.ModelClass

data class TodaysTripData(
    val id: Int,
    val start_at: String,
    val end_at: String,
    val start_km: String,
    val end_km: String,
    val type: String,
    val type_display: String,
    val status: String,
    val start_at_comments: String,
    val end_at_comments: String
)
