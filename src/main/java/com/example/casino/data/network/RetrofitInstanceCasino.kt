/*
 * Root address for RetrofitInstance; Retrofit requires its trailing slash.
 */
package com.example.casino.data.network

const val BASE_URL = "https://backend.example/"
