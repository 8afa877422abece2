package com.cytaria.weather.quicklock.util

object WTCityUtils {
    // Keeps the located city's place; 1 when stored.
    fun updateLocation(city: WTLocationUtils.City): Int {
        WTMmkvUtil.set("location", "${city.latitude},${city.longitude}")
        return 1
    }
}
