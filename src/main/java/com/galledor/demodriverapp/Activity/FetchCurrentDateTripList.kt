/*
 * Requests the current date's trip list from driverViewModel with headermap.
 */
package com.galledor.demodriverapp.Activity

fun DetailedTripActivity.fetchCurrentDateTripList() {
    driverViewModel.getCurrentDateTripList(headermap)
}
