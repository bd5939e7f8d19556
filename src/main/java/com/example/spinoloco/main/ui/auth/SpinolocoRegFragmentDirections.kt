/*
 * Provides the registration screen's navigation directions: an action to the second login
 * destination, and a forgotten-password route taken from the shared authentication graph's
 * directions.
 */
package com.example.spinoloco.main.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoFullAuthDirections

class SpinolocoRegFragmentDirections private constructor() {
  companion object {
    public fun actionSpinolocoRegFragmentToSpinolocoLogin2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spinolocoRegFragment_to_spinolocoLogin2)

    /**
     * Delegates to the graph-level directions rather than declaring its own action.
     */
    public fun toForgotPassword(): NavDirections = SpinolocoFullAuthDirections.toForgotPassword()
  }
}
