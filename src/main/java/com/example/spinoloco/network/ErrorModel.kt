/*
 * Error details read with kotlinx.serialization: a status code, a message and validation messages,
 * all nullable.
 */
package com.example.spinoloco.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel (
    val statusCode: Int?,
    val message: String?,
    val validation: List<String>?
)
