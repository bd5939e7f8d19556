/*
 * Serializable login response carrying identity, verification flags, locale, the access and
 * refresh tokens with a nested ExpiresIn, and a nested Balance. Every field is nullable with a
 * null default, so a response missing any key still decodes.
 */
package com.example.sport.domain.models

import kotlinx.serialization.Serializable

/**
 * Both kyc as a Boolean and isKYC as a String are kept, each bound to its own JSON key.
 */
@Serializable
data class LoginModel (
    val oid: String? = null,
    val id: String? = null,
    val nickName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val birthDate: String? = null,
    val emailVerified: Boolean? = null,
    val phoneVerified: Boolean? = null,
    val kyc: Boolean? = null,
    val language: String? = null,
    val currency: String? = null,
    val accountStatus: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: ExpiresIn? = null,
    val citizenship: String? = null,
    val gender: String? = null,
    val registrationTime: Long? = null,
    val isKYC: String? = null,
    val balance: Balance? = null,
    val siteCurrency: String? = null,
    val isOptBonusAvailable: Boolean? = null,
    val product: Long? = null
)
