// Stand-in for the AppLog analytics SDK: it only logs.
package com.applog.core

import android.content.Context
import android.util.Log

object AppLogManager {
    fun setAutoActiveStateEnable(enable: Boolean) = Log.d("AppLogManager", "setAutoActiveStateEnable $enable")

    fun init(context: Context, config: AppLogConfig) = Log.d("AppLogManager", "init ${config.channel}")
}
