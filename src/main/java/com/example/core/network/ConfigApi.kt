/*
 * Declares the Retrofit GET for site configuration; calls without arguments send fixed headers and
 * the type "android_app".
 */
package com.example.core.network

import com.example.core.network.dto.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ConfigApi {
    /**
     * The result is wrapped in Response, so HTTP error statuses come back as values rather than
     * being thrown.
     */
    @GET("/site/config")
    suspend fun fetchIsForce(
        @HeaderMap headers: Map<String, String> = configHeader(),
        @Query("type") type: String = "android_app"
    ): Response<ConfigResponse>

    private fun configHeader() = mutableMapOf(
        "Accept" to "*/*",
        "x-site-id" to "YOUR_SITE_ID",
        "Cookie" to "host=api.service.example"
    )
}
