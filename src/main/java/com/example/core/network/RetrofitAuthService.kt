/*
 * Creates AuthApi from one Retrofit instance that uses Gson and a default OkHttp client against
 * BASE_URL.
 */
package com.example.core.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL = "https://api.backend.example"

class RetrofitAuthService {

    val api: AuthApi by lazy {
        retrofit.create(AuthApi::class.java)
    }

    companion object {
        /**
         * In the companion, so all service instances share one lazily built client.
         */
        private val retrofit by lazy {
            val client = OkHttpClient.Builder()
                .build()

            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
    }
}
