/*
 * Shows a splash screen with a progress bar for three seconds. It then opens DetailedTripActivity
 * when a user is stored locally, or LoginActivity otherwise. The stored user is read once from
 * AppDB in onCreate and turned into a string, which the delayed main-thread callback checks before
 * closing the splash.
 */
package com.galledor.demodriverapp.Activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.databinding.ActivitySplashPgBinding

class SplashPgActivity : AppCompatActivity() {

    private lateinit var splashPgBinding: ActivitySplashPgBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashPgBinding = ActivitySplashPgBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets, so that content is not drawn under the bars
        // once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(splashPgBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(splashPgBinding.root)
        // API 30 and above hide the status bar through the insets controller, with swipe to
        // reveal; below that, the fullscreen flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val db = AppDB.getDatabase(this)
        val dbDao = db.UserDao()
        // toString turns a missing user into the text "null", which the check below treats the
        // same as having no user.
        val storedUser = dbDao.readAllData().toString()
        splashPgBinding.horizontalProgressBar.visibility = View.VISIBLE

        // The 3000 ms delay keeps the splash on screen for three seconds. Calling finish() on
        // either branch takes the splash off the back stack, so Back does not return to it.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (storedUser.isNotEmpty()&&storedUser!="null") {
                startActivity(Intent(this@SplashPgActivity, DetailedTripActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SplashPgActivity, LoginActivity::class.java))
                finish()
            }
        }, 3000L)
    }
}
