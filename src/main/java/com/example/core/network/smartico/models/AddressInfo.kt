/*
 * Holds a postal address in which every part may be null.
 */
package com.example.core.network.smartico.models

data class AddressInfo(
    val city: String?,
    val state: String?,
    val street: String?,
    val zipCode: String?,
    val addressCountryAlfa: String?
)
