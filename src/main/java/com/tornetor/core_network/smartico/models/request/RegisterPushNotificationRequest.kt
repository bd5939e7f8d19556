/*
 * Push-registration payload whose defaults are taken at each construction: cid 1003, the stored
 * Firebase token, the current time and a new UUID.
 */
package com.tornetor.core_network.smartico.models.request

import com.example.core.data.UserSharedPreferences
import java.util.UUID

private const val REGISTER_NOTIFICATION_REQUEST_CID: Int = 1003

/**
 * Properties are var, so callers can replace the token or status after building the request.
 */
data class RegisterPushNotificationRequest(
    var cid: Int = REGISTER_NOTIFICATION_REQUEST_CID,
    var pushNotificationUserStatus: Int? = ALLOWED,
    var token: String? = UserSharedPreferences.firebaseToken,
    var platform: Int = NATIVE_ANDROID,
    var ts: Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID().toString()
)
