package com.cytaria.weather.quicklock.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The app's API; the type picks the host.
 */
class KKRetrofitClient(type: Int) {
    val service: KKApiService = Retrofit.Builder()
        .baseUrl(hosts.getValue(type))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(KKApiService::class.java)

    companion object {
        // The API hosts by type, on this machine, where the stand-in in stubs/api answers.
        val hosts = mutableMapOf(2 to "http://127.0.0.1:8000/")
    }
}

interface KKApiService {
    @GET("agreement/list")
    suspend fun getAgreementConfig(): KKResponse<List<AgreementBean?>>
}

data class KKResponse<T>(val code: Int, val data: T?)

data class AgreementBean(val protocolType: String?, val protocolUrl: String?)
