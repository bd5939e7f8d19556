/*
 * Builds this graph's navigation actions: globalToMenu carries no arguments, while the
 * force-update action carries a url and packs it into a Bundle whenever its arguments are read.
 */
package com.example.spinoloco

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SpinolocoNavGraphDirections private constructor() {

  private data class ActionGlobalForceUpdateFragment(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_forceUpdateFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so no two callers share one.
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    public fun globalToMenu(): NavDirections = ActionOnlyNavDirections(R.id.global_toMenu)

    public fun actionGlobalForceUpdateFragment(url: String): NavDirections =
        ActionGlobalForceUpdateFragment(url)
  }
}
