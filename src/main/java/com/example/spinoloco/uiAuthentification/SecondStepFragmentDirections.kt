/*
 * Supplies the navigation directions for the second registration step. One action goes to login by
 * its own id, and the other forwards to the flow-wide directlyToLogin action.
 */
package com.example.spinoloco.uiAuthentification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.example.spinoloco.FullAuthFlowDirections
import com.example.spinoloco.R

class SecondStepFragmentDirections private constructor() {
  companion object {
    public fun proceedToLoginFromRegSecond(): NavDirections =
        ActionOnlyNavDirections(R.id.proceedToLoginFromRegSecond)

    public fun directlyToLogin(): NavDirections = FullAuthFlowDirections.directlyToLogin()
  }
}
