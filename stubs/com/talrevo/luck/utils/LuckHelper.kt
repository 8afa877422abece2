// Stand-in for the lucky-wheel SDK: it only logs.
package com.talrevo.luck.utils

import android.content.Context
import android.util.Log

object LuckHelper {
    fun init(context: Context, appId: String, appKey: String) = Log.d("LuckHelper", "init")
}
