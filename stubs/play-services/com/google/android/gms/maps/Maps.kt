/*
 * Stand-in for the Google Maps SDK (play-services-maps), which needs the Play services app and
 * a renderer. The map keeps its markers and camera, and SupportMapFragment shows them as plain
 * text. Only the members this app calls.
 */
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(val target: LatLng?, val zoom: Float?)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)
    fun zoomTo(zoom: Float) = CameraUpdate(null, zoom)
}

class GoogleMap internal constructor(private val onChange: () -> Unit) {
    val markers = ArrayList<Marker>()
    var cameraTarget: LatLng? = null
        private set
    var zoom = 2f
        private set

    fun clear() {
        markers.clear()
        onChange()
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.position ?: return null
        return Marker(position, options.title).also { markers.add(it); onChange() }
    }

    fun moveCamera(update: CameraUpdate) {
        update.target?.let { cameraTarget = it }
        update.zoom?.let { zoom = it }
        onChange()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    override fun toString(): String {
        val camera = cameraTarget?.let { "Camera: ${it.latitude}, ${it.longitude} zoom $zoom" } ?: "Camera: none"
        return (listOf(camera) + markers.map { "Marker: ${it.title} at ${it.position.latitude}, ${it.position.longitude}" })
            .joinToString("\n")
    }
}

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap { render() }
    private var textView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { textView = it; render() }

    /** The map is handed over on the main thread, after the caller's current work. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    private fun render() {
        textView?.text = map.toString()
    }
}
