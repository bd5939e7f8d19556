/*
 * Holds the body of a user-identification request. Every field has a default, and Kotlin evaluates
 * defaults on each construction, so each instance reads the current user info and Firebase token
 * from UserSharedPreferences and gets a fresh timestamp and random UUID.
 */
package com.tornetor.core_network.smartico.models.request

import com.example.core.data.UserSharedPreferences
import java.util.UUID

/**
 * Default cid for IdentifyUserRequest; internal, so visible only within this module.
 */
internal const val IDENTIFY_USER_REQUEST_CID: Int = 5
/**
 * Default for pushNotificationUserStatus.
 */
internal const val ALLOWED:Int = 0
/**
 * Default for platform.
 */
internal const val NATIVE_ANDROID:Int = 7

/**
 * Request model for user identification
 */
data class IdentifyUserRequest(
    val cid: Int = IDENTIFY_USER_REQUEST_CID,
    val ext_user_id: String = UserSharedPreferences.userInfo,
    val platform: Int = NATIVE_ANDROID,
    val pushNotificationUserStatus: Int = ALLOWED,
    val token: String? = UserSharedPreferences.firebaseToken,
    val ts : Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID().toString(),
)
