/*
 * Carries a flat account record made of profile fields, verification flags and the access and
 * refresh tokens, with nested ExpiresIn and Balance objects.
 */
package com.example.casino.domain.models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so kotlinx.serialization still decodes a payload
 * that leaves out any of these keys.
 */
@Serializable
data class LoginModel(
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
