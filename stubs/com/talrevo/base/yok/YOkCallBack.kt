// Stand-in for the YSky SDK's callback.
package com.talrevo.base.yok

interface YOkCallBack {
    fun finish()
}
