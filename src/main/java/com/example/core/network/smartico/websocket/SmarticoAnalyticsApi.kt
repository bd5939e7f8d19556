/*
 * Provides a SmarticoApi client created by Retrofit against the Smartico public API host, with
 * Gson conversion. The Retrofit instance lives in the companion, so every SmarticoAnalyticsApi
 * shares one, built on first use.
 */
package com.example.core.network.smartico.websocket

import com.example.core.network.smartico.SmarticoApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SmarticoAnalyticsApi {
    /**
     * Each instance lazily creates its own proxy over that shared Retrofit.
     */
    val api: SmarticoApi by lazy { retrofit.create(SmarticoApi::class.java) }

    companion object {
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl("https://papi.smartico.ai/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().build())
                .build()
        }
    }
}
