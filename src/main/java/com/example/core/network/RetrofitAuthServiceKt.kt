@file:JvmName("RetrofitAuthServiceKt")

package com.example.core.network

/**
 * Host only, so Retrofit accepts it without a trailing slash.
 */
const val BASE_URL = "https://api.backend.example"
