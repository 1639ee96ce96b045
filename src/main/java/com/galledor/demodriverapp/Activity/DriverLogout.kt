/*
 * Logs the driver out through mainViewModel using headermap.
 */
package com.galledor.demodriverapp.Activity

fun DetailedTripActivity.driverLogout() {
    mainViewModel.driverLogout(headermap)
}
