/*
 * Holds one transport category with its id, its name and a status kept as text.
 */
package com.galledor.demodriverapp.ModelClass

data class transportCategData(
    val id: Int,
    val name: String,
    val status: String
)
