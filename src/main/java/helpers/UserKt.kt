@file:JvmName("UserKt")

package helpers

import com.example.core.network.smartico.models.UserModel

private const val DEFAULT_REGION = "MX"

/**
 * oid becomes clientId, phone becomes msisdn and citizenship becomes country. Address stays null
 * when the DTO has none.
 */
fun User.toUserInfoModel(): UserModel {
    return UserModel(
        id = id,
        clientId = oid,
        nickName = nickName,
        firstName = firstName,
        dateOfBirth = birthDate,
        lastName = lastName,
        email = email,
        isNewUser = checkIsFreshUser(registrationTime),
        msisdn = phone,
        isEmailVerified = emailVerified,
        isPhoneVerified = phoneVerified,
        country = citizenship,
        gender = gender.toUserGenderType(),
        address = addressResponse?.toAddressInfo(),
        vipLevel = vipLevel
    )
}
