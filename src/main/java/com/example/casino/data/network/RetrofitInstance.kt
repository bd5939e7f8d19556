/*
 * Builds a Gson-decoding Retrofit client against BASE_URL once per process and hands out CasinoApi
 * proxies from it.
 */
package com.example.casino.data.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {

    companion object {
        private val retrofit: Retrofit by lazy {
            val client = OkHttpClient.Builder()
                .build()

            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
    }

    /**
     * Lazy per instance, so separate RetrofitInstance objects each create their own proxy over the
     * one shared companion client.
     */
    val api: CasinoApi by lazy {
        retrofit.create(CasinoApi::class.java)
    }
}
