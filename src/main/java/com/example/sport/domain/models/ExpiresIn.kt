/*
 * Serializable token-lifetime values stored as Longs; any absent field decodes to null instead of
 * failing.
 */
package com.example.sport.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ExpiresIn (
    val token: Long? = null,
    val tokenExpirationDate: Long? = null,
    val refreshToken: Long? = null,
    val refreshTokenExpirationDate: Long? = null
)
