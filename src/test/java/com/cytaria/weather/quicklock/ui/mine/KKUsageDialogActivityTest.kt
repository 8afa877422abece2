/*
 * Starts KKUsageDialogActivity with Robolectric and checks that its window sits at the bottom,
 * fills the width and wraps its height, and that its drawable animates while the activity lives
 * and stops once it is destroyed.
 */
package com.cytaria.weather.quicklock.ui.mine

import android.view.Gravity
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KKUsageDialogActivityTest {
    @Test
    fun showsAtTheBottomAndAnimatesUntilDestroyed() {
        // setup runs create, start, postCreate, resume and visible, so the checks see the window
        // of a shown activity.
        val controller = Robolectric.buildActivity(KKUsageDialogActivity::class.java).setup()
        val activity = controller.get()
        val attributes = activity.window.attributes
        assertEquals(Gravity.BOTTOM, attributes.gravity)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, attributes.width)
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, attributes.height)
        assertTrue(activity.drawable!!.isRunning)
        // This drives onDestroy, which must stop the animation for the final check to pass.
        controller.destroy()
        assertFalse(activity.drawable!!.isRunning)
    }
}
