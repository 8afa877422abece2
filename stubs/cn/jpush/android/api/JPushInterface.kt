// Stand-in for the JPush Android client: it only logs.
package cn.jpush.android.api

import android.content.Context
import android.util.Log

object JPushInterface {
    fun init(context: Context) = Log.d("JPushInterface", "init")
}
