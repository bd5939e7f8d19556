/*
 * Holds a registration request where only password and email have no default.
 */
package com.example.core.network

/**
 * Omitted fields take defaults: for example, birthDate becomes midnight UTC on 1990-02-01,
 * currency becomes EUR and gender becomes other, allowPromotions is true, and every verification
 * and newsletter flag is false.
 */
data class RegisterRequestSpinoloco(
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val password: String,
    val address: AddressDto = AddressDto(),
    val currency: String = "EUR",
    val birthDate: String = "1990-02-01T00:00:00.000Z",
    val phone: String? = null,
    val email: String,
    val language: String? = null,
    val citizenship: String? = null,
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
