/*
 * Serializable error reply with a status code, a message and validation messages, each nullable.
 */
package com.example.casino.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    val statusCode: Int?,
    val message: String?,
    val validation: List<String>?,
)
