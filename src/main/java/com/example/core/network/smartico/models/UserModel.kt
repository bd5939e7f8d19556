/*
 * Holds a user's profile and contact data; only middleName, citizenship and address may be null,
 * and those three default to null while vipLevel defaults to 0.
 */
package com.example.core.network.smartico.models

data class UserModel(
    val id: String,
    val oid: Int,
    val nickname: String,
    val firstName: String,
    val middleName: String? = null,
    val lastName: String,
    val email: String,
    val birthDate: String,
    val isFreshUser: Boolean,
    val phone: String,
    val emailVerified: Boolean,
    val phoneVerified: Boolean,
    val citizenship: String? = null,
    val gender: UserGenderType,
    val address: AddressInfo? = null,
    val vipLevel: Int = 0
)
