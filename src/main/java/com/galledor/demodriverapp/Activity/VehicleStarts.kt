/*
 * Declares a top-level suspend function vehicleStarts whose body holds no statements.
 */
package com.galledor.demodriverapp.Activity

suspend fun vehicleStarts() {


}
