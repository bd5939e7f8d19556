package com.example.core.network

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Moshi and Gson (the auth client's converter) write nickname and mobileApp as nickName and mobile_app.
 */
data class LoginRequest(
    @Json(name = "nickName")
    @SerializedName("nickName")
    val nickname: String? = null,
    val email: String? = null,
    val password: String,
    val remember: Boolean = true,
    @Json(name = "mobile_app")
    @SerializedName("mobile_app")
    val mobileApp: Int = 1,
)
