/*
 * Retrofit GET endpoints that report push clicks and receipts to the same services/public path.
 * The key, brand and protocol version default on each call, and event is marked encoded = true, so
 * Retrofit inserts it without escaping it again.
 */
package com.example.core.network.smartico

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Protocol version sent with every event.
 */
private const val SMARTICO_API_VERSION = "1.2.25"

interface SmarticoApi {
    @GET("services/public")
    suspend fun sendClickPushEvent(
        @Query("api_key") apiKey: String = "YOUR_SMARTICO_API_KEY",
        @Query("brand_key") brandKey: String = "YOUR_SMARTICO_BRAND_KEY",
        @Query("version") version: String = SMARTICO_API_VERSION,
        @Query("event", encoded = true) event: String
    ): Response<Unit>

    /**
     * Same query shape as sendClickPushEvent; callers must pre-encode event.
     */
    @GET("services/public")
    suspend fun sendReceivePushEvent(
        @Query("api_key") apiKey: String = "YOUR_SMARTICO_API_KEY",
        @Query("brand_key") brandKey: String = "YOUR_SMARTICO_BRAND_KEY",
        @Query("version") version: String = SMARTICO_API_VERSION,
        @Query("event", encoded = true) event: String
    ): Response<Unit>
}
