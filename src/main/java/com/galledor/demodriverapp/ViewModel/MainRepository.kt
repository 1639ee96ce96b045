/*
 * Pass-through layer that hands each argument unchanged to the matching ApiInterface method and
 * returns the Retrofit Call it gets back. Nothing here enqueues or executes a request; a caller
 * such as MainViewModel does that and handles the response. Every method except driverLogin takes
 * a string HashMap as its first argument and forwards it first.
 */
package com.galledor.demodriverapp.ViewModel

import com.galledor.demodriverapp.RetrofitRef.ApiInterface

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call

class MainRepository constructor(private val apiInterface: ApiInterface) {

    /**
     * Login is the one call made without the map, since it takes the credentials and device
     * details directly.
     */
    fun driverLogin(
        mobile_no: String,
        password: String,
        device_name: String,
        device_id: String
    ): Call<ResponseBody> {
        return apiInterface.driverLogin(mobile_no, password, device_name, device_id)
    }

    fun getTransportDetailsList(map: HashMap<String, String>): Call<ResponseBody> {
        return apiInterface.getTransportDetailsList(map)
    }

    fun getRouteList(map: HashMap<String, String>): Call<ResponseBody> {
        return apiInterface.getRouteList(map)
    }

    /**
     * The name differs from the ApiInterface method it calls, getTransportCategories, so a search
     * on one name will not find the other.
     */
    fun getTransportCategory(map: HashMap<String, String>): Call<ResponseBody> {
        return apiInterface.getTransportCategories(map)
    }

    /**
     * Both odometer readings travel as strings, together with a type and comments, so any number
     * formatting is left to the caller and the API.
     */
    fun vehicleStart(map: HashMap<String, String>, routeId: Int, startKm: String, endKm: String, type: String, comments: String): Call<ResponseBody> {
        return apiInterface.vehicleStart(map, routeId, startKm, endKm, type, comments)
    }

    /**
     * Unlike vehicleStart, only an end reading is sent with the route id and comments.
     */
    fun cancelTrip(map: HashMap<String, String>,routeId: Int, endKm: String, comments: String): Call<ResponseBody> {

        return apiInterface.cancelTrip(map, routeId, endKm, comments)

    }

    fun getPreviousTripList(map: HashMap<String, String>, routeId: Int, driverId: Int): Call<ResponseBody> {
        return apiInterface.getPreviousTripList(map, routeId, driverId)
    }

    fun getCancelledTripList(map: HashMap<String, String>, routeId: Int, driverId: Int): Call<ResponseBody> {
        return apiInterface.getCancelledTripList(map, routeId, driverId)
    }

    fun getCurrentTripStatus(map: HashMap<String, String>): Call<ResponseBody> {
        return apiInterface.getCurrentTripStatus(map)
    }

    /**
     * Coordinates are sent as Doubles with the service id given by the caller.
     */
    fun postCurrentTripLatLng(map: HashMap<String, String>, latitude: Double, longitude: Double, service_id: Int): Call<ResponseBody> {
        return apiInterface.postCurrentTripLatLng(map, latitude, longitude, service_id)
    }

    fun getCurrentTripLatLngList(map: HashMap<String, String>, current_trip_id: Int): Call<ResponseBody> {
        return apiInterface.getCurrentTripLatLngList(map, current_trip_id)
    }

    fun getCurrentDateTripList(map: HashMap<String, String>): Call<ResponseBody> {
        return apiInterface.getCurrentDateTripList(map)
    }

    fun driverLogout(map: HashMap<String, String>): Call<ResponseBody> {
        return apiInterface.driverLogout(map)
    }


}
