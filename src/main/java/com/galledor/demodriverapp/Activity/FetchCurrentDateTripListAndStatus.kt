/*
 * Requests the current date's trip list and then the current trip status.
 */
package com.galledor.demodriverapp.Activity

fun DetailedTripActivity.fetchCurrentDateTripListAndStatus() {
    driverViewModel.getCurrentDateTripList(headermap)
    driverViewModel.getCurrentTripStatus(headermap)
}
