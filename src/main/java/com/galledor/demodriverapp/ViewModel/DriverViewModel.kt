/*
 * Runs the driver app's server requests and holds their results as LiveData for screens to
 * observe. Each public method launches a coroutine in viewModelScope and asks MainRepository for a
 * request object built from its arguments. It then enqueues that request with a callback class,
 * and all but one of those callbacks receive this ViewModel as their constructor argument. Methods
 * return right after enqueueing, so callers must observe the matching field rather than expect a
 * return value. The only shared state is the set of MutableLiveData fields below.
 */
package com.galledor.demodriverapp.ViewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galledor.demodriverapp.ModelClass.AllRouteModel
import com.galledor.demodriverapp.ModelClass.AllTransportDetailModel
import com.galledor.demodriverapp.ModelClass.CancelledTripModel
import com.galledor.demodriverapp.ModelClass.CurrentTripStatusModel
import com.galledor.demodriverapp.ModelClass.PostMethodModel
import com.galledor.demodriverapp.ModelClass.PreviousTripModel
import com.galledor.demodriverapp.ModelClass.TodaysTripModel
import com.galledor.demodriverapp.ModelClass.TransportCategModel

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The repository builds every request issued here. Context is internal, so code in the same module
 * can reach it through this ViewModel.
 */
class DriverViewModel(
    private val repository: MainRepository,
    internal val context: Context
) : ViewModel() {

    /**
     * None of these fields is set anywhere in this class, so writes come from outside it. All but
     * three are public MutableLiveData, so any holder of the ViewModel can both observe and set
     * them.
     */
    val allTransportDetailLiveData = MutableLiveData<AllTransportDetailModel>()
    val routeListLiveData = MutableLiveData<AllRouteModel>()
    val transportCategLiveData = MutableLiveData<TransportCategModel>()
    val todaysTripsListLiveData = MutableLiveData<TodaysTripModel>()
    private val previousListLiveData = MutableLiveData<PreviousTripModel>()
    /**
     * Returns the MutableLiveData itself, not a read-only LiveData, so callers keep write access;
     * the same holds for the other two getters below.
     */
    fun getPreviousListLiveData() = previousListLiveData
    private val cancelListLiveData = MutableLiveData<CancelledTripModel>()
    fun getCancelListLiveData() = cancelListLiveData
    val currentTripStatusLiveData = MutableLiveData<CurrentTripStatusModel>()
    val currentTripStatusMsgLiveData = MutableLiveData<String>()
    val cancelTripLiveData = MutableLiveData<PostMethodModel>()
    val isVehicleStarted = MutableLiveData<Boolean>()
    val postCallLiveData = MutableLiveData<PostMethodModel>()
    val latlngPostCallLiveData = MutableLiveData<PostMethodModel>()
    val errorBody = MutableLiveData<JSONObject>()
    private val isDBCleared = MutableLiveData<Boolean>()
    fun isDBCleared() = isDBCleared

    /**
     * The map is passed unchanged to the repository, as in every request method below.
     */
    fun getAllTransportDetailsList(map: HashMap<String, String>) {
        // Only this launch block is tied to the ViewModel's lifetime; nothing here cancels the
        // enqueued request when the ViewModel is cleared.
        viewModelScope.launch {
            val response = repository.getTransportDetailsList(map)
            // enqueue returns without waiting, so this method finishes before any response exists,
            // and the result can only arrive through the callback.
            response.enqueue(AllTransportDetailsCallback(this@DriverViewModel))
        }
    }

    fun getAllRouteList(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = repository.getRouteList(map)
            response.enqueue(AllRouteListCallback(this@DriverViewModel))
        }
    }

    fun getTransportCategory(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = repository.getTransportCategory(map)
            response.enqueue(TransportCategoryCallback(this@DriverViewModel))
        }
    }

    fun vehicleStart(
        map: HashMap<String, String>,
        routeId: Int, startKm: String,
        endKm: String, type: String, comments: String
    ) {
        // Arguments go to the repository in the same order as this method's parameters, so both
        // signatures must change together.
        viewModelScope.launch {
            val response =
                repository.vehicleStart(
                    map,
                    routeId,
                    startKm,
                    endKm,
                    type,
                    comments
                )
            response.enqueue(VehicleStartCallback(this@DriverViewModel))
        }
    }

    fun cancelTrip(
        map: HashMap<String, String>,
        routeId: Int,
        endKm: String,
        comments: String
    ) {
        viewModelScope.launch {
            // Unlike vehicleStart, this call carries no startKm or type, only the route, end
            // reading and comments.
            val response = repository.cancelTrip(
                map,
                routeId,
                endKm,
                comments
            )
            response.enqueue(CancelTripCallback(this@DriverViewModel))
        }

    }

    fun getPreviousTrips(
        map: HashMap<String, String>,
        routeId: Int,
        driverId: Int
    ) {
        viewModelScope.launch {
            // routeId and driverId are forwarded as given; this method applies no check or default
            // for zero or negative ids.
            val response = repository.getPreviousTripList(
                map,
                routeId,
                driverId
            )
            response.enqueue(PreviousTripsCallback(this@DriverViewModel))
        }
    }

    fun getCancelledTrips(
        map: HashMap<String, String>,
        routeId: Int,
        driverId: Int
    ) {
        viewModelScope.launch {
            val response = repository.getCancelledTripList(
                map,
                routeId,
                driverId
            )
            response.enqueue(CancelledTripsCallback(this@DriverViewModel))

        }
    }

    fun getCurrentTripStatus(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = repository.getCurrentTripStatus(map)
            response.enqueue(CurrentTripStatusCallback(this@DriverViewModel))
        }
    }

    fun postCurrentTripLatLng(
        map: HashMap<String, String>,
        latitude: Double,
        longitude: Double,
        service_id: Int
    ) {
        viewModelScope.launch {
            val response =
                repository.postCurrentTripLatLng(map, latitude, longitude, service_id)
            response.enqueue(PostCurrentTripLatLngCallback(this@DriverViewModel))
        }
    }

    fun getCurrentTripLatLngList(
        map: HashMap<String, String>,
        current_trip_id: Int
    ) {
        viewModelScope.launch {
            val response = repository.getCurrentTripLatLngList(map, current_trip_id)
            // Unlike every other method here, this callback is built without the ViewModel, so its
            // constructor gives it no path to this class's LiveData fields.
            response.enqueue(CurrentTripLatLngListCallback())
        }
    }

    fun getCurrentDateTripList(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = repository.getCurrentDateTripList(map)
            response.enqueue(CurrentDateTripListCallback(this@DriverViewModel))
        }
    }
}
