/*
 * Maps a User to a UserModel, keeping profile and verification fields and dropping tokens,
 * currency and status; JvmName names the Java class UserKt.
 */
@file:JvmName("UserKt")

package helpers

import com.example.core.network.smartico.models.UserModel

private const val DEFAULT_REGION = "MX"

fun User.toUserInfoModel(): UserModel {
    // A null addressResponse yields a null address via the safe call.
    return UserModel(
        id = id,
        oid = oid,
        nickname = nickName,
        firstName = firstName,
        birthDate = birthDate,
        lastName = lastName,
        email = email,
        isFreshUser = checkIsFreshUser(registrationTime),
        phone = phone,
        emailVerified = emailVerified,
        phoneVerified = phoneVerified,
        citizenship = citizenship,
        gender = gender.toUserGenderType(),
        address = addressResponse?.toAddressInfo(),
        vipLevel = vipLevel
    )
}
