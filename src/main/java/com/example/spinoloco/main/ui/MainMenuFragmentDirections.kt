/*
 * Builds the NavDirections values that a NavController uses for navigation from the main menu,
 * each pairing an action id with its argument Bundle. The two URL-carrying actions are private
 * data classes that write the URL under the "url" key whenever arguments is read. Argument-free
 * actions use ActionOnlyNavDirections, and the two global actions delegate to
 * SpinolocoNavGraphDirections.
 */
package com.example.spinoloco.main.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoNavGraphDirections

class MainMenuFragmentDirections private constructor() {
  private data class ToWebView(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toWebView

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so one caller changing it cannot affect another.
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ToMyAccountCategory(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toMyAccountCategory

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.toProfile)

    public fun toWebView(url: String): NavDirections = ToWebView(url)

    public fun tonewMyAcc(): NavDirections = ActionOnlyNavDirections(R.id.tonewMyAcc)

    public fun toMyAccountCategory(url: String): NavDirections = ToMyAccountCategory(url)

    public fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

    public
        fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
  }
}
