/*
 * Holds a registered account's profile, contact, verification and status fields, with Moshi
 * renaming one JSON key.
 */
package helpers

import com.squareup.moshi.Json

data class RegistrationResponse (
    val oid: Int,
    val id: String,
    @Json(name = "nickName") val nickname: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val email: String,
    val birthDate: String,
    val phone: String,
    val emailVerified : Boolean,
    val phoneVerified : Boolean,
    val kyc: Boolean,
    val language: String?,
    val currency: String,
    val accountStatus: String,
    val socialNetwork: String?,
    val registrationTime: Long,
    val citizenship: String?,
    val product: Int,
    val vipLevel: Int = 0
)
