/*
 * Immutable pair of a success flag and a message string.
 */
package com.galledor.demodriverapp.ModelClass

data class PostMethodModel (
    val success: Boolean,
    val message: String
)
