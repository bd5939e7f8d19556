/*
 * Builds the navigation actions that leave the first registration step. One carries email,
 * password and phone number to the second step as Bundle strings. One delegates to the flow-wide
 * directlyToLogin, and one jumps to login with no arguments.
 */
package com.example.spinoloco.uiAuthentification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.FullAuthFlowDirections
import com.example.spinoloco.R

class FirstStepFragmentDirections private constructor() {
  companion object {
    fun actionFirstStepFragmentToSecondStepFragment(
      email: String,
      password: String,
      phoneNumber: String
    ): NavDirections = ActionFirstStepFragmentToSecondStepFragment(email, password, phoneNumber)

    fun directlyToLogin(): NavDirections = FullAuthFlowDirections.directlyToLogin()

    fun jumpToLoginFromRegFirst(): NavDirections =
        ActionOnlyNavDirections(R.id.jumpToLoginFromRegFirst)
  }

  /**
   * Being a data class, two actions with equal fields compare equal.
   */
  private data class ActionFirstStepFragmentToSecondStepFragment(
    val email: String,
    val password: String,
    val phoneNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_firstStepFragment_to_secondStepFragment

    /**
     * A fresh Bundle is built on every read; the keys must match the argument names the second
     * step reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }
}
