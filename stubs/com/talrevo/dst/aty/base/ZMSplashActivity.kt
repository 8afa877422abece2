// Stand-in for the ZM ad SDK's splash base: it lays out the screen and runs the hooks; it shows no ad.
package com.talrevo.dst.aty.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class ZMSplashActivity : AppCompatActivity() {
    abstract fun setZMLayoutId(): Int

    abstract fun getZMAllConfig()

    abstract fun initZMData()

    abstract fun initZMView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setZMLayoutId())
        initZMView(savedInstanceState)
        initZMData()
        getZMAllConfig()
    }

    // The SDK's splash-ad load; the stand-in has no ad to show.
    fun initZMSplsh() {}
}
