/*
 * Exposes a ConfigApi proxy, built from a Retrofit client for BASE_URL_CONFIG that parses JSON
 * bodies with Gson.
 */
package com.example.core.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL_CONFIG = "https://api.service.example"

class ConfigApiService {
    val api by lazy {
        retrofit.create(ConfigApi::class.java)
    }

    companion object {

        /**
         * It lives in the companion, so it is built once on first use and shared by every
         * instance.
         */
        private val retrofit by lazy {
            val client = OkHttpClient
                .Builder()
                .build()
            Retrofit.Builder()
                .baseUrl(BASE_URL_CONFIG)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
    }
}
