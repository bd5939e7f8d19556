/*
 * Serializable holder of token and refresh-token timing values, each null when absent.
 */
package com.example.spinoloco.models

import kotlinx.serialization.Serializable

@Serializable
data class ExpiresIn(
    val token: Long? = null,
    val tokenExpirationDate: Long? = null,
    val refreshToken: Long? = null,
    val refreshTokenExpirationDate: Long? = null
)
