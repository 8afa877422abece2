package com.cytaria.weather.quicklock.ui.splash

import android.app.AlertDialog
import android.content.Context
import com.cytaria.weather.quicklock.R

/**
 * Explains why the next permission is asked: type "0" the phone state, "1" storage.
 */
class PermissionDialog(context: Context, type: String) : AlertDialog(context) {
    init {
        setMessage(context.getString(if (type == "0") R.string.permission_phone else R.string.permission_storage))
    }
}
