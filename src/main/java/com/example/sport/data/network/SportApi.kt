/*
 * Declares a Retrofit GET on the login path that returns the login model and sends a fixed set of
 * headers with every call. Because it is a suspend function, it must be called from a coroutine.
 */
package com.example.sport.data.network

import com.example.sport.domain.models.LoginModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface SportApi {

    @GET("player/crm/login")
    @Headers(
        "Accept: application/json, text/plain, */*",
        "Content-Type: application/json",
        "Cookie: host=backend.example",
        "Origin: https://frontend.example/",
        "Referer: https://frontend.example/",
        "Connetion: keep-alive"
    )
    suspend fun userLogin(): Response<LoginModel>
}
