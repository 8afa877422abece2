/*
 * Finds the activity that answers the package's MAIN/LAUNCHER intent, builds it with Robolectric,
 * lets pending and delayed main-looper work run, and then prints the activity's class along with
 * any showing dialog's message and button texts.
 */
package com.cytaria.weather.quicklock

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * Starts the app as its host would (mvn -q test -Dtest=StartApp) and prints what is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The !! throws if the package declares no launcher activity.
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().get()
        // The real-time sleep lets work on other threads post to the main looper before idleFor
        // runs it.
        Thread.sleep(1000)
        // This advances the paused looper's clock three seconds, so delayed posts such as a timed
        // hop to another screen take effect.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("Activity: ${activity.javaClass.name}")
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog: ${dialog.findViewById<TextView>(android.R.id.message).text}")
            // Values -3, -2 and -1 are BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE; a
            // button whose text is empty was never set on the dialog, so it is skipped.
            for (button in -3..-1) dialog.getButton(button)?.takeIf { it.text.isNotEmpty() }?.let { println("Button: ${it.text}") }
        }
    }
}
