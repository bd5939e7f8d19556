/*
 * Holds a login response for kotlinx.serialization: profile details, verification flags, access
 * and refresh tokens, and balance, with every property nullable and defaulting to null so a
 * missing key decodes to null instead of failing.
 */
package com.example.spinoloco.models

import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs serializers for the nested ExpiresIn and Balance types,
 * which are not plain values.
 */
@Serializable
data class LoginModel (
    val oid              : String? = null,
    val id               : String? = null,
    val nickName         : String? = null,
    val firstName        : String? = null,
    val lastName         : String? = null,
    val email            : String? = null,
    val birthDate        : String? = null,
    val emailVerified    : Boolean? = null,
    val phoneVerified    : Boolean? = null,
    val kyc              : Boolean? = null,
    val language         : String? = null,
    val currency         : String? = null,
    val accountStatus    : String? = null,
    val accessToken      : String? = null,
    val refreshToken     : String? = null,
    val expiresIn        : ExpiresIn? = null,
    val citizenship      : String? = null,
    val gender           : String? = null,
    val registrationTime : Long? = null,
    val isKYC            : String? = null,
    val balance          : Balance? = null,
    val siteCurrency     : String? = null,
    val isOptBonusAvailable : Boolean? = null,
    val product          : Long? = null
)
