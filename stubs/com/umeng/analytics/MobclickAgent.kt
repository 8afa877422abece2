// Stand-in for the Umeng analytics SDK's agent: it only logs.
package com.umeng.analytics

import android.util.Log

object MobclickAgent {
    enum class PageMode { AUTO }

    fun setPageCollectionMode(mode: PageMode) = Log.d("MobclickAgent", "setPageCollectionMode $mode")
}
