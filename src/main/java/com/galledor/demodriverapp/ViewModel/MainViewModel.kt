/*
 * Sends login and logout requests through MainRepository and reports their results to observers
 * through LiveData. It keeps the Room database in step with them: a successful login stores the
 * parsed user through UserDao, a successful logout clears all tables, and a 401 on either call
 * clears the tables and posts true to isDBCleared. Each request is enqueued from a viewModelScope
 * coroutine, and every update uses postValue, which accepts values from any thread. A 422 error
 * body is parsed into a JSONObject and posted to errorBody.
 */
package com.galledor.demodriverapp.ViewModel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.Database.UserDao
import com.galledor.demodriverapp.ModelClass.PostMethodModel
import com.galledor.demodriverapp.ModelClass.driverLoginSuccessModel
import com.google.gson.Gson

import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel constructor(private val repository: MainRepository, context: Context):ViewModel(){

    private val isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()
    fun isLoggedIn() = isLoggedIn
    private val errorBody: MutableLiveData<JSONObject> = MutableLiveData()
    fun getErrorBody() = errorBody
    /**
     * The database instance and userDao both come from AppDB.getDatabase with the same context,
     * which is used for nothing else here.
     */
    val Database = AppDB.getDatabase(context)
    private val isDBCleared: MutableLiveData<Boolean> = MutableLiveData()
    fun isDBCleared() = isDBCleared
    private val userDao: UserDao = AppDB.getDatabase(context).UserDao()
    fun getUserDao() = userDao
    private val isLoggedOut: MutableLiveData<PostMethodModel> = MutableLiveData()
    fun isLoggedOut() = isLoggedOut

    fun driverLogin(mobile_no: String, password: String, device_name: String, device_id: String) {
        viewModelScope.launch {

            val response = repository.driverLogin(mobile_no, password, device_name, device_id)

            response.enqueue(object : Callback<ResponseBody> {

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    // A successful response with a null body posts nothing, so isLoggedIn keeps
                    // its previous value.
                    if (response.isSuccessful) {
                        val post = response.body()
                        if (post != null) {
                            try {
                                val postString = post.string()
                                val JObject = JSONObject(postString)
                                // The body passes through JSONObject before Gson, so a body that
                                // is not a JSON object throws and lands in the catch.
                                val login_success_model = Gson().fromJson(JObject.toString(), driverLoginSuccessModel::class.java)
                                //To save data in local data base(room)
                                getUserDao().addUser(login_success_model)
                                // Posted after addUser; a body that fails to parse or a failed
                                // save posts false below.
                                isLoggedIn.postValue(true)
                            } catch (e: Exception) {
                                isLoggedIn.postValue(false)
                            }
                        }
                    } else {
                        isLoggedIn.postValue(false)
                        // Only 422 and 401 get extra handling; any other error code just leaves
                        // isLoggedIn false.
                        if(response.code()==422){
                            val source = response.errorBody()!!.string()
                            val json_object = JSONObject(source)
                            errorBody.postValue(json_object)

                        }
                        else if(response.code()==401){
                            // An expired or rejected session wipes the local copy of the user, and
                            // isDBCleared tells observers to react.
                            Database.clearAllTables()
                            isDBCleared().postValue(true)
                        }
                    }

                }

                // Network or conversion failures are reported the same way as a rejected login,
                // with no error body.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isLoggedIn.postValue(false)
                }

            })
        }
    }

    fun driverLogout(map: HashMap<String, String>) {

        viewModelScope.launch {

            val response = repository.driverLogout(map)
            response.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // As with login, a successful response with a null body posts nothing.
                    if (response.isSuccessful) {
                        val data = response.body()
                        try{
                            if (data != null) {
                                val postString = data.string()
                                val JObject = JSONObject(postString)
                                val logoutModel = Gson().fromJson(
                                    JObject.toString(),
                                    PostMethodModel::class.java
                                )
                                // The model is posted before the tables are cleared, so if
                                // clearing throws, observers have already seen the server's reply
                                // and the exception is only logged.
                                isLoggedOut().postValue(logoutModel)
                                Database.clearAllTables()

                            }

                        }catch (e : Exception){
                            // A parse failure posts nothing to isLoggedOut, so observers waiting
                            // on it get no value.
                            e.printStackTrace()
                            Log.e("APP","Exception: $e")
                        }
                    } else {
                        Log.d("APP","VM: $call and $response")
                        // This fixed failure model is posted for every error code, before the 422
                        // and 401 handling.
                        isLoggedOut().postValue(PostMethodModel(false,"Logout unsuccessful"))
                        if(response.code()==422){
                            val source = response.errorBody()!!.string()
                            val json_object = JSONObject(source)
                            errorBody.postValue(json_object)
                        }
                        else if(response.code()==401){
                            Database.clearAllTables()
                            isDBCleared().postValue(true)
                        }
                    }
                }

                // Network failures produce the same fixed model as an error response, so observers
                // cannot tell the two apart.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    isLoggedOut().postValue(PostMethodModel(false,"Logout unsuccessful"))
                }
            })
        }

    }

}
