/*
 * Exposes two global navigation actions by delegating to SpinolocoNavGraphDirections; the private
 * constructor leaves the companion functions as the only entry point.
 */
package com.example.spinoloco.ui

import androidx.navigation.NavDirections
import com.example.spinoloco.SpinolocoNavGraphDirections

class ForceUpdateFragmentDirections private constructor() {
  companion object {
    fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)

    fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()
  }
}
