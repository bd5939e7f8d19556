/*
 * Exposes the toForgotPassword action as argument-free NavDirections through a companion function;
 * the class cannot be instantiated.
 */
package com.example.spinoloco

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SpinolocoFullAuthDirections private constructor() {

  companion object {
    public fun toForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.toForgotPassword)
  }
}
