/*
 * Holds a response's status code, message and nullable data string.
 */
package com.example.core.network

data class CPFResponse(
    val statusCode: Int,
    val message: String,
    val data: String?
)
