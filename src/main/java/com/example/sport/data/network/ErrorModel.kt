/*
 * Holds an error reply's status code, message and validation list, each nullable, readable through
 * kotlinx serialization.
 */
package com.example.sport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    val statusCode: Int?,
    val message: String?,
    val validation: List<String>?
)
