package com.example.core.network

/**
 * Every field defaults to null, so callers name only the parts they have.
 */
data class AddressDto(
    val city: String? = null,
    val state: String? = null,
    val street: String? = null,
    val zipCode: String? = null,
    val addressCountryAlfa2: String? = null,
    val country: String? = null,
    val countryIso: String? = null,
)
