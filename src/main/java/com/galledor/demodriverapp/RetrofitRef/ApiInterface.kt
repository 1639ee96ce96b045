/*
 * Declares the Retrofit endpoints of the transport backend. Every method returns an unexecuted
 * Call of the raw ResponseBody, so callers must enqueue or execute it and parse the body
 * themselves. Except for login, each call takes a header map that Retrofit adds as request
 * headers; ForegroundServices fills it with Accept and a Bearer token.
 */
package com.galledor.demodriverapp.RetrofitRef

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiInterface {

    /**
     * The plain GET list endpoints carry no parameters beyond the headers.
     */
    @GET("api/transport/vehicle-service-route-list")
    fun getTransportDetailsList(
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<ResponseBody>

    @GET("api/transport/category/list")
    fun getTransportCategories(
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<ResponseBody>

    @GET("api/transport/route/list")
    fun getRouteList(
       @HeaderMap headerMap: HashMap<String, String>
    ) : Call<ResponseBody>

/**
 * Both path values are inserted into the URL as given; for example, route 3 and driver 7 request
 * api/transport/triplist/cancel/3/7.
 */
@GET("api/transport/triplist/cancel/{route_id}/{driver_id}")
    fun getCancelledTripList(
    @HeaderMap headerMap: HashMap<String, String>,
    @Path("route_id") route_id: Int,
    @Path("driver_id") driver_id: Int) : Call<ResponseBody>

    @GET("api/transport/triplist/{route_id}/{driver_id}")
    fun getPreviousTripList(
        @HeaderMap headerMap: HashMap<String, String>,
        @Path("route_id") route_id: Int,
        @Path("driver_id") driver_id: Int) : Call<ResponseBody>

    @GET("api/transport/currenttrip/status")
    fun getCurrentTripStatus(
        @HeaderMap headerMap: HashMap<String, String>) : Call<ResponseBody>


    @GET("api/transport/currentdate/triplist")
    fun getCurrentDateTripList(
        @HeaderMap headerMap: HashMap<String, String>) : Call<ResponseBody>

    @GET("api/transport/current/triplist/{current_trip_id}")
    fun getCurrentTripLatLngList(
        @HeaderMap headerMap: HashMap<String, String>,
        @Path("current_trip_id") current_trip_id: Int) : Call<ResponseBody>


    @POST("api/transport/logout")
    fun driverLogout(
        @HeaderMap headerMap: HashMap<String, String>
    ) : Call<ResponseBody>


    /**
     * Login takes no header map, so no Authorization header is sent; only the fixed Accept header
     * goes with the four form fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/transportdriver/login")
    fun driverLogin(
        @Field("mobile_no") mobile_no:String,
        @Field("password") password:String,
        @Field("device_name") device_name:String,
        @Field("device_id") device_id:String )
    : Call<ResponseBody>

    /**
     * FormUrlEncoded sends each Field as a name=value pair in the request body; the Int route_id
     * is written as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/transport/vehicle/start")
    fun vehicleStart(
        @HeaderMap headerMap: HashMap<String, String>,
        @Field("route_id") route_id:Int,
        @Field("start_km") start_km:String,
        @Field("end_km") end_km:String,
        @Field("type")  type:String,
        @Field("comments") comments:String)
    : Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/transport/vehicle/canceltrip")
    fun cancelTrip(
        @HeaderMap headerMap: HashMap<String, String>,
        @Field("route_id") route_id:Int,
        @Field("end_km") end_km:String,
        @Field("comments") comments:String)
    : Call<ResponseBody>

    /**
     * The service id goes into the URL path, while the two coordinates are sent as form fields
     * written with their Double text form.
     */
    @FormUrlEncoded
    @POST("api/transport/servicedetail/{service_id}")
    fun postCurrentTripLatLng(
        @HeaderMap headerMap: HashMap<String, String>,
        @Field("latitude") latitude:Double,
        @Field("longitude") longitude:Double,
        @Path("service_id") service_id: Int  )
    : Call<ResponseBody>








}
