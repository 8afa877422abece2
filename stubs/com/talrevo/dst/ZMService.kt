// Stand-in for the ZM ad SDK's service, which shows its ads.
package com.talrevo.dst

import android.app.Service
import android.content.Intent

class ZMService : Service() {
    override fun onBind(intent: Intent?) = null
}
