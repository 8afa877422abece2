/*
 * Keeps the running Application in a static field so code without a Context, such as WTMmkvUtil
 * and WTLocationUtils, can reach one, and offers separate calls that register the ZM SDK's screen
 * receiver and start its service.
 */
package com.cytaria.weather.quicklock.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.talrevo.dst.ZMReceiver
import com.talrevo.dst.ZMService

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Until this runs, getContext throws UninitializedPropertyAccessException, because the
        // lateinit field is still unset.
        instance = this
    }

    // The ZM SDK's receiver hears the screen turn on and off.
    fun initZMReceiver() {
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(ZMReceiver(), filter)
    }

    fun initZMService() {
        startService(Intent(this, ZMService::class.java))
    }

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getContext(): Context = instance
    }
}
