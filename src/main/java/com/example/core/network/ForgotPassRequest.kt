/*
 * Request body whose email may be left out, defaulting to null.
 */
package com.example.core.network

data class ForgotPassRequest(
    val email: String? = null,
)
