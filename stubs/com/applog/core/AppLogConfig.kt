// Stand-in for the AppLog analytics SDK's config: it only logs.
package com.applog.core

import android.util.Log

class AppLogConfig(val appId: String, val channel: String) {
    fun setLogLevel(level: Int) = Log.d("AppLogConfig", "setLogLevel $level")

    fun setAutoStart(autoStart: Boolean) = Log.d("AppLogConfig", "setAutoStart $autoStart")
}
