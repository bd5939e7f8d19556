/*
 * Request body carrying remember as a String, defaulting to "true".
 */
package com.example.core.network

data class RefreshRequest(
    val remember: String = "true",
)
