/*
 * Builds the NavDirections that the menu screen hands to the navigation controller. Each
 * NavDirections pairs an R.id action with an argument Bundle. Argument-free actions use
 * ActionOnlyNavDirections. The two URL actions use private data classes that carry the url. The
 * global actions are passed through from SpinolocoNavGraphDirections.
 */
package com.example.spinoloco.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class MenuFragmentDirections private constructor() {
  companion object {
    fun toMainWebView(url: String): NavDirections = ToMainWebView(url)

    fun toSignUpFlow(): NavDirections = ActionOnlyNavDirections(R.id.to_signUpFlow)

    fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.to_profile)

    fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.to_Login)

    fun actionMenuFragmentToProfileWebViewFragment(url: String): NavDirections =
        ActionMenuFragmentToProfileWebViewFragment(url)

    fun actionMenuFragmentToProfileFragmentSpinoloco(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_profileFragmentSpinoloco)

    fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

    fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
  }

  private data class ToMainWebView(
    public val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.toMainWebView

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never alters the stored
     * url. The key is "url", the same key ProfileFragment uses when it sets ProfileWebViewFragment
     * arguments by hand.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionMenuFragmentToProfileWebViewFragment(
    public val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_profileWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
