/*
 * Declares a Retrofit suspend call that sends a GET to player/crm/login, relative to the Retrofit
 * base URL, with fixed JSON, cookie, origin and referer headers, and returns the raw Response so
 * the caller can check status and body.
 */
package com.example.casino.data.network

import com.example.casino.domain.models.LoginModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface CasinoApi {

    @Headers(
        value = [
            "Accept: application/json, text/plain, */*",
            "Content-Type: application/json",
            "Cookie: host=backend.sample-host.example",
            "Origin: https://frontend.sample-host.example/",
            "Referer: https://frontend.sample-host.example",
            "Connection: keep-alive"
        ]
    )
    @GET("player/crm/login")
    suspend fun userLogin(
    ): Response<LoginModel>

}
