// Stand-in for the ZM ad SDK's receiver, which shows its ads when the screen turns on or off.
package com.talrevo.dst

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ZMReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("ZMReceiver", intent.action ?: "")
    }
}
