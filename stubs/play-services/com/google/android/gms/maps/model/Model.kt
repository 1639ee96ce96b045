/*
 * Stand-in for the Google Maps SDK's model classes (play-services-maps): only the members this
 * app calls.
 */
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(text: String?) = apply { title = text }
}

class Marker(val position: LatLng, val title: String?)
