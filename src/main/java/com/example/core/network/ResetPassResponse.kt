/*
 * Holds a password-reset result: a success flag plus non-null reason and details strings.
 */
package com.example.core.network

data class ResetPassResponse(
    val success: Boolean,
    val reason: String,
    val details: String,
)
