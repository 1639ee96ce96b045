/*
 * Holds one stop with its name and its pickup and drop times as strings.
 */
package com.galledor.demodriverapp.ModelClass

data class stoppages(
    val id: Int,
    val stopname: String,
    val pickup_time: String,
    val drop_time: String
)
