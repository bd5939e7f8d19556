/*
 * Wraps the toForgotPassword action id in argument-free NavDirections, reached through the
 * companion without an instance.
 */
package com.example.spinoloco

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoginOnlySpinolocoDirections private constructor() {

  companion object {
    public fun toForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.toForgotPassword)
  }
}
