/*
 * Gives out PrismicApi services: each getApi call asks the one lazily built Retrofit for a new
 * proxy, whose requests go to the CMS base URL and whose replies Gson parses.
 */
package com.example.core.network.prismic

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL_PRISMIC = "https://cms.backend.example/"

class PrismicService {

    fun getApi(): PrismicApi = retrofit.create(PrismicApi::class.java)

    companion object {
        /**
         * Built once on first use and shared by every PrismicService instance.
         */
        private val retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL_PRISMIC)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().build())
                .build()
        }
    }
}
