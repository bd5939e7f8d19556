/*
 * Gives one argument-free action to the menu fragment, wrapped in ActionOnlyNavDirections. The two
 * global actions are forwarded unchanged to SpinolocoNavGraphDirections.
 */
package com.example.spinoloco.main.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoNavGraphDirections

class ProfileWebViewFragmentDirections private constructor() {
  public companion object {
    public fun actionProfileWebViewFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileWebViewFragment_to_menuFragment)

    public fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

    public
        fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
  }
}
