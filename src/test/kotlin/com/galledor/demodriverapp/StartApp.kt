package com.galledor.demodriverapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.galledor.demodriverapp.Activity.SplashPgActivity

import java.io.File
import java.time.Duration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would (README): SplashPgActivity, the manifest's launcher, against the
 * backend that the "backend.url" setting names. The location permissions are granted as by a user
 * who taps Allow, each screen the app opens is followed, and the texts of the screen it reaches
 * are printed and a PNG of it is saved. With -Dapp.login=mobile:password the login screen is
 * filled in and submitted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint }}]")
        view is TextView -> listOfNotNull(view.text.toString().ifBlank { null })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        grantLocationPermissions()
        var login = System.getProperty("app.login")?.split(":")
        var activity: Activity = Robolectric.buildActivity(SplashPgActivity::class.java).setup().get()
        while (true) {
            println("Screen: ${activity.javaClass.simpleName}")
            if (login != null && activity.findViewById<View>(R.id.btnLogin) != null) {
                activity.findViewById<EditText>(R.id.txtEmailinput).setText(login[0])
                activity.findViewById<EditText>(R.id.txtPasswordinput).setText(login[1])
                activity.findViewById<View>(R.id.btnLogin).performClick()
                login = null
            }
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
                Thread.sleep(10)
            }
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        val root = activity.window.decorView.rootView
        println(texts(root).joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/app-screen.png")
    }
}
