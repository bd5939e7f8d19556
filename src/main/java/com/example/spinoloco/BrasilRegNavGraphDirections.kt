/*
 * Supplies the toLogin and toForgotPassword actions as argument-free NavDirections; the private
 * constructor means callers use the companion functions directly.
 */
package com.example.spinoloco

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BrasilRegNavGraphDirections private constructor() {

  companion object {
    public fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.toLogin)

    public fun toForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.toForgotPassword)
  }
}
