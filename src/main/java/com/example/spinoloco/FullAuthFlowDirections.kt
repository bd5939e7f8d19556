/*
 * Supplies the directlyToLogin action as argument-free NavDirections through a companion function,
 * with no instance needed.
 */
package com.example.spinoloco

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FullAuthFlowDirections private constructor() {

  companion object {
    public fun directlyToLogin(): NavDirections = ActionOnlyNavDirections(R.id.directlyToLogin)
  }
}
