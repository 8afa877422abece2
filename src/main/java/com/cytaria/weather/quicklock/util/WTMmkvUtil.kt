/*
 * Reads and writes one private preferences file named "mmkv" through MyApplication's context, so
 * MyApplication.onCreate must have run before any call.
 */
package com.cytaria.weather.quicklock.util

import android.content.Context
import com.cytaria.weather.quicklock.app.MyApplication

/**
 * The app's key-value store, over SharedPreferences.
 */
object WTMmkvUtil {
    /**
     * This is a getter, so each call fetches the preferences again.
     */
    private val prefs get() = MyApplication.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun setLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Passing null to putString removes the key, so getString then returns null.
     */
    fun set(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
