/*
 * One shared instance reads the network provider's last known fix, keeps it as a City and passes
 * itself and that City straight to the observer field's update.
 */
package com.cytaria.weather.quicklock.util

import android.content.Context
import android.location.LocationManager
import com.cytaria.weather.quicklock.app.MyApplication
import java.util.Observable
import java.util.Observer

/**
 * Finds the city from the last known location and notifies the observer.
 */
class WTLocationUtils private constructor() : Observable() {
    var observer: Observer? = null

    var city = City()

    fun startLocation() {
        val manager = MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // runCatching turns any failure, such as a SecurityException without location permission,
        // into null, which yields the default City with state 0 and zero coordinates.
        val location = runCatching { manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) }.getOrNull()
        // state 1: a location was found.
        city = if (location == null) City() else City(1, location.latitude, location.longitude)
        // The update happens synchronously on the caller's thread; with no observer set, the
        // result is only kept in city.
        observer?.update(this, city)
    }

    data class City(val state: Int = 0, val latitude: Double = 0.0, val longitude: Double = 0.0)

    companion object {
        private val instance = WTLocationUtils()

        fun getInstance() = instance
    }
}
