/*
 * Exposes the login and forgot-password nav actions by forwarding to BrasilRegNavGraphDirections,
 * and the private constructor leaves only the companion functions.
 */
package com.example.spinoloco.main.ui.auth

import androidx.navigation.NavDirections
import com.example.spinoloco.BrasilRegNavGraphDirections

class ForgotPasswordDirections private constructor() {
    companion object {
        fun toLogin(): NavDirections = BrasilRegNavGraphDirections.toLogin()
        fun toForgotPassword(): NavDirections = BrasilRegNavGraphDirections.toForgotPassword()
    }
}
