package com.example.core.network.smartico

import com.example.core.network.BASE_URL
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val SMARTICO_BASE_URL = "https://papi.smartico.ai/"

object NetworkServiceProvider {

    /**
     * Reads error bodies (NetworkError) in executeNetworkRequest.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val retrofit by lazy { buildRetrofit(BASE_URL) }
    private val smarticoRetrofit by lazy { buildRetrofit(SMARTICO_BASE_URL) }

    /**
     * A plain client on the auth host: no interceptor and no authenticator, so TokenAuthenticator
     * can call it without recursing into itself.
     */
    fun <T> getNetworkServiceWithoutTokenInterceptor(service: Class<T>): T = retrofit.create(service)

    fun <T> getSmarticoService(service: Class<T>): T = smarticoRetrofit.create(service)

    private fun buildRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().build())
        .build()
}
