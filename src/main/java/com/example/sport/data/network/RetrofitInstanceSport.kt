/*
 * Holds the base URL that the Retrofit setup resolves relative endpoint paths against.
 */
package com.example.sport.data.network

const val BASE_URL = "https://backend.example/"
