package com.example.core.network

import com.squareup.moshi.Json

/**
 * Moshi writes nickname and mobileApp as nickName and mobile_app.
 */
data class LoginRequest(
    @Json(name = "nickName")
    val nickname: String? = null,
    val email: String? = null,
    val password: String,
    val remember: Boolean = true,
    @Json(name = "mobile_app")
    val mobileApp: Int = 1,
)
