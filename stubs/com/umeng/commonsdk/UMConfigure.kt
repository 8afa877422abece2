// Stand-in for the Umeng analytics SDK's setup: it only logs.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

/**
 * Calls here only log, unlike Umeng's, which configure and start its analytics.
 */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun preInit(context: Context, appKey: String, channel: String) = Log.d("UMConfigure", "preInit $channel")

    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) =
        Log.d("UMConfigure", "init $channel")

    fun setProcessEvent(enable: Boolean) = Log.d("UMConfigure", "setProcessEvent $enable")
}
