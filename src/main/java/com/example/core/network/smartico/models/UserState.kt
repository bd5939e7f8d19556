/*
 * Captures a user's session flags; a default instance has no user id and every flag false.
 */
package com.example.core.network.smartico.models

data class UserState(
    val userId: String? = null,
    val isAuthorized: Boolean = false,
    val isFreshUser: Boolean = false,
    val isOTPBonusAvailable: Boolean = false
)
