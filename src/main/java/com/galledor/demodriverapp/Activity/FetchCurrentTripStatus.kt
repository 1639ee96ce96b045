/*
 * Requests the current trip status from driverViewModel using headermap.
 */
package com.galledor.demodriverapp.Activity

fun DetailedTripActivity.fetchCurrentTripStatus() {
    driverViewModel.getCurrentTripStatus(headermap)
}
