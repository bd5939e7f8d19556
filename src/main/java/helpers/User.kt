/*
 * Carries a signed-in account read through Moshi: profile, verification flags, session tokens with
 * expiry and an optional address; toUserInfoModel reduces it to a UserModel.
 */
package helpers

import com.example.core.network.AddressDto
import com.squareup.moshi.Json

/**
 * JSON key address fills addressResponse; flags default to false, vipLevel to 0.
 */
data class User(
    val oid: Int,
    val id: String,
    val nickName: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val birthDate: String,
    val emailVerified: Boolean = false,
    val phoneVerified: Boolean = false,
    val kycVerified: Boolean = false,
    val language: String?,
    val registrationTime: Long,
    val currency: String,
    val accountStatus: String,
    val socialNetwork: String?,
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: ExpiresIn,
    val citizenship: String,
    val gender: GenderTypeDTO,
    val isKYC: String,
    @Json(name = "address")
    val addressResponse: AddressDto?,
    val vipLevel: Int = 0
)
