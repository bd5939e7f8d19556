/*
 * Creates a SportApi implementation through Retrofit, using BASE_URL and Gson conversion. The
 * Retrofit object lives in the companion and is built lazily once, while each instance creates its
 * own api lazily on first use.
 */
package com.example.sport.data.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {
        companion object{
            private val retrofit by lazy {
                val client = OkHttpClient.Builder().build()

                Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            }
        }

        val api by lazy {
            retrofit.create(SportApi::class.java)
        }
}
