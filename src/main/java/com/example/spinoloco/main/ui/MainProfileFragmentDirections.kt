/*
 * Supplies NavDirections for leaving the main profile. fromProfileToWeb wraps a URL that its
 * arguments Bundle carries under "url". The action back to the menu has no arguments, and the two
 * global actions are forwarded to SpinolocoNavGraphDirections.
 */
package com.example.spinoloco.main.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoNavGraphDirections

class MainProfileFragmentDirections private constructor() {
  private data class FromProfileToWeb(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.fromProfileToWeb

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    /**
     * Because FromProfileToWeb is a data class, two directions with equal URLs compare equal.
     */
    public fun fromProfileToWeb(url: String): NavDirections = FromProfileToWeb(url)

    public fun actionToMainProfileToMainMenuFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_toMainProfile_to_mainMenuFragment2)

    public fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

    public
        fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
  }
}
