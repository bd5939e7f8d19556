/*
 * Groups four optional Long values for the lifetimes of the access and refresh tokens, each null
 * when absent.
 */
package com.example.casino.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ExpiresIn(
    val token: Long? = null,
    val tokenExpirationDate: Long? = null,
    val refreshToken: Long? = null,
    val refreshTokenExpirationDate: Long? = null
)
