/*
 * Builds the navigation actions that start from the web view screen. Two factories give
 * action-only directions by ID, and two delegate to SpinolocoNavGraphDirections. Only
 * reloadAndToBackStack defines its own type, which carries a URL in its arguments.
 */
package com.example.spinoloco.main.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.spinoloco.R
import com.example.spinoloco.SpinolocoNavGraphDirections

/**
 * With the constructor private, directions are obtained only through the companion factories.
 */
class WebViewFragmentDirections private constructor() {
    private data class ReloadAndToBackStack(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.reloadAndToBackStack

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle never alters
                // this object; the URL travels under the key "url".
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun toMainMenu(): NavDirections = ActionOnlyNavDirections(R.id.toMainMenu)

        fun actionWebViewFragmentToMainProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_webViewFragment_to_mainProfileFragment)

        fun reloadAndToBackStack(url: String): NavDirections = ReloadAndToBackStack(url)

        fun globalToMenu(): NavDirections = SpinolocoNavGraphDirections.globalToMenu()

        fun actionGlobalForceUpdateFragment(url: String): NavDirections =
            SpinolocoNavGraphDirections.actionGlobalForceUpdateFragment(url)
    }
}
