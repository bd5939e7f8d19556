/*
 * Offers only the two global navigation actions, each forwarded to SpinolocoNavGraphDirections,
 * with the force-update URL passed through unchanged.
 */
package com.example.spinoloco.main.ui

import androidx.navigation.NavDirections
import com.example.spinoloco.SpinolocoNavGraphDirections

class ProfileFragmentDirections private constructor() {
  public companion object {
    public fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

    public
        fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
  }
}
