/*
 * Gives the second registration screen the login and forgot-password actions, both delegating to
 * BrasilRegNavGraphDirections and taking no arguments.
 */
package com.example.spinoloco.main.ui.auth

import androidx.navigation.NavDirections
import com.example.spinoloco.BrasilRegNavGraphDirections

class BrasilRegSecondFragmentDirections private constructor() {
  companion object {
    fun toLogin(): NavDirections = BrasilRegNavGraphDirections.toLogin()

    fun toForgotPassword(): NavDirections = BrasilRegNavGraphDirections.toForgotPassword()
  }
}
