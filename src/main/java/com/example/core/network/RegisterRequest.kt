/*
 * Carries the data for a sign-up request: callers must give names, password, birth date, phone and
 * email, while everything else falls back to a default.
 */
package com.example.core.network

/**
 * Callers that give only the required fields send currency "MXN", citizenship "MX", gender
 * "other", product 1 and allowPromotions true, with every verified and newsletter flag false.
 */
data class RegisterRequest(
    val firstName: String,
    val lastName: String,
    val middleName: String? = null,
    val password: String,
    val address: AddressDto = AddressDto(),
    val currency: String = "MXN",
    val birthDate: String,
    val phone: String,
    val email: String,
    val language: String? = null,
    val citizenship: String = "MX",
    val gender: String = "other",
    val affiliateInformation: AffiliateInformation = AffiliateInformation(),
    val emailVerified: Boolean = false,
    val phoneVerified: Boolean = false,
    val allowPromotions: Boolean = true,
    val isPhoneNewsletter: Boolean = false,
    val isPushNewsletter: Boolean = false,
    val isEmailNewsletter: Boolean = false,
    val product: Int = 1,
    val couponCode: String? = null,
    val sessionId: String? = null
)
