// Stand-in for the privacy-agreement library: keeps whether the user agreed, across launches.
package com.base.privacy.agreement.state

import android.app.ActivityThread

object AgreementState {
    private val prefs get() = ActivityThread.currentApplication().getSharedPreferences("agreement_state", 0)

    fun isAgreed() = prefs.getBoolean("agreed", false)

    fun setAgreed(agreed: Boolean) = prefs.edit().putBoolean("agreed", agreed).apply()
}
