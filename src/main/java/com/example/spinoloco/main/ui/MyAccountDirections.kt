/*
 * Produces NavDirections for leaving the account view. showWebView alone takes an argument, a URL
 * stored in the Bundle under "url". The menu action has no arguments, and the global actions defer
 * to SpinolocoNavGraphDirections.
 */
package com.example.spinoloco.main.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoNavGraphDirections

class MyAccountDirections private constructor() {
  private data class ShowWebView(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.showWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    /**
     * ShowWebView is private, so this factory is the only way callers can create that action.
     */
    public fun showWebView(url: String): NavDirections = ShowWebView(url)

    public fun actionMyAccountToMainMenuFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccount_to_mainMenuFragment2)

    public fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

    public
        fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
  }
}
