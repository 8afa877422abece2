// Stand-in for the YSky ad and config SDK: no server and no ads; the config is done at once.
package com.talrevo.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talrevo.base.yok.YOkCallBack

object YSky {
    fun reqYFirstSerConfig(callBack: YOkCallBack, isNew: Boolean) {
        Handler(Looper.getMainLooper()).post { callBack.finish() }
    }

    fun getYIsShow() = false

    fun isYTagApp() = false

    fun isYBjFileExistx() = false

    fun isYMarker() = false

    fun deviceYActive() = Log.d("YSky", "deviceYActive")

    fun reportAgreementClick() = Log.d("YSky", "reportAgreementClick")

    fun writeYBjFilex(context: Context) = Log.d("YSky", "writeYBjFilex")
}
