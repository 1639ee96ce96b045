/*
 * Runs the driver login screen: it draws full-screen under the system bars, builds a MainViewModel
 * from a Retrofit-backed MainRepository, and observes three LiveData streams from it. A button tap
 * checks connectivity, reads and trims both input fields, and, when neither is empty, passes them
 * with the device's ANDROID_ID and model name to driverLogin in a main-thread coroutine. A true
 * login result opens DetailedTripActivity and closes this screen, while a cleared database reopens
 * the login screen. An error body is split by key into field errors and toasts.
 */
package com.galledor.demodriverapp.Activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.galledor.demodriverapp.Helper.CheckNetwork
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.ViewModel.MainRepository
import com.galledor.demodriverapp.ViewModel.MainViewModel
import com.galledor.demodriverapp.ViewModel.MainViewModelFactory
import com.galledor.demodriverapp.databinding.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    private lateinit var loginBinding: ActivityLoginBinding
    private lateinit var apiInterface : ApiInterface
    lateinit var mViewmodel : MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = ActivityLoginBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets so that content stays clear of the bars once
        // edge-to-edge is on; the listener returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(loginBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(loginBinding.root)
        // On API 30 and above the status bar is hidden through the insets controller and comes
        // back briefly on a swipe; older versions fall back to the fullscreen window flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.decorView.let { view ->
                WindowInsetsControllerCompat(window, view).apply {
                    hide(WindowInsetsCompat.Type.statusBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)

        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        apiInterface = RetrofitObject.getInstance().create(ApiInterface::class.java)
        val mainRepository = MainRepository(apiInterface)
        val factory = MainViewModelFactory(mainRepository, applicationContext)
        // The factory is needed because MainViewModel takes the repository and application
        // context, and ViewModelProvider keeps the same instance across configuration changes.
        mViewmodel = ViewModelProvider(this, factory).get(MainViewModel::class.java)

        mViewmodel.isLoggedIn().observe(this){
            if(it){
                Toast.makeText(this, "Login successfull", Toast.LENGTH_LONG).show()
                startActivity(Intent(this@LoginActivity, DetailedTripActivity::class.java))
                finish()
            }
        }

        // Starting LoginActivity again and finishing this one gives a fresh login screen when the
        // view model reports the database as cleared.
        mViewmodel.isDBCleared().observe(this,{
            if(it == true){
                Toast.makeText(this, "Unauthenticated", Toast.LENGTH_LONG).show()
                startActivity(Intent(this@LoginActivity, LoginActivity::class.java))
                finish()
            }
        })

        // Expects a shape like {"errors": {"email": ["msg"]}}: only the first message for each key
        // is shown, and keys other than the four checked below are ignored.
        mViewmodel.getErrorBody().observe(this,{errorobj->
            val errors = errorobj.getJSONObject("errors")
            val keysIterator = errors.keys()
            while(keysIterator.hasNext()){
                val key = keysIterator.next()
                val error_msg = errors.getJSONArray(key).getString(0)
                if((key).equals("email") || (key).equals("mobile_no"))
                {
                    loginBinding.txtEmailinput.error = error_msg
                }

                if (key.equals("password")){
                    loginBinding.txtPasswordinput.error = error_msg
                }

                if((key).equals("device_name")){
                    Toast.makeText(this, error_msg,Toast.LENGTH_LONG).show()
                }

                if((key).equals("device_id")){
                    Toast.makeText(this, error_msg,Toast.LENGTH_LONG).show()
                }
            }
        })

        loginBinding.btnLogin.setOnClickListener{
            // When no connection is reported, the tap does nothing.
            if(CheckNetwork.isInternetAvailable(this@LoginActivity)){
                Login()
            }
        }
    }

    private fun Login(){
        // Both validators run before the empty check, so each blank field gets its own error
        // rather than only the first.
        val email: String? = validatemobile()
        val password: String? = validatepassword()
        val deviceid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val devicename = android.os.Build.MODEL

        GlobalScope.launch(Dispatchers.Main) {
            // The validators return null for blank input, so this catches either missing field.
            if(email.isNullOrEmpty() || password.isNullOrEmpty()){
                Toast.makeText(this@LoginActivity, "Please fill all the fields",Toast.LENGTH_LONG).show()
            }else{
                try {
                    // The deviceid!! assertion is evaluated inside the try, so a null ANDROID_ID
                    // is printed along with any exception thrown by driverLogin.
                    mViewmodel.driverLogin(email,password,devicename, deviceid!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the trimmed password, or sets the field error and returns null when it is empty; a
     * valid entry clears an earlier error.
     */
    private fun validatepassword(): String? {
        val pwdinput: String = loginBinding.txtPasswordinput.text.toString().trim()
        if(pwdinput.isEmpty()){
            loginBinding.txtPasswordinput.error = "Password required"
            return null
        }
        loginBinding.txtPasswordinput.error = null
        return pwdinput
    }

    private fun validatemobile(): String? {
        val mobileinput: String = loginBinding.txtEmailinput.text.toString().trim()
        if(mobileinput.isEmpty()){
            loginBinding.txtEmailinput.error = "Email required"
            return null
        }
        loginBinding.txtEmailinput.error = null
        return mobileinput
    }
}
