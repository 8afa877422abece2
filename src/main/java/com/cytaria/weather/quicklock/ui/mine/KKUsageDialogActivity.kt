/*
 * Shows a bottom-anchored, full-width dialog-style screen that starts a frame animation from its
 * layout's image once the content is set and stops it when the activity is destroyed.
 */
package com.cytaria.weather.quicklock.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cytaria.weather.quicklock.R

class KKUsageDialogActivity : AppCompatActivity() {

    var drawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kk_activity_usage_dialog)
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT//设置宽度充满
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning the edited attributes is what applies the new width and height to the
        // window.
        window.attributes = layoutParams

        val imageView = findViewById<ImageView>(R.id.iv_usage_anim)
        // Requires the image's drawable to be an AnimationDrawable; any other type, or null,
        // throws here.
        drawable = imageView.drawable as AnimationDrawable
        drawable?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        drawable?.run {
            if (isRunning) {
                stop()
            }
        }
    }
}
