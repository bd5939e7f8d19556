/*
 * Acts on the answer from a logout confirmation dialog; a false answer leaves everything
 * unchanged.
 */
package com.example.spinoloco.main.ui

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.example.spinoloco.R

//for logout
internal class LogoutConfirmationHandler(private val fragment: WebViewFragment) : (Boolean) -> Unit {


    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // The socket is closed first, and then the burger icon, tab bar, alert, inbox counters
            // and back stack count are reset.
            fragment.stopWebSocket()

            fragment.binding.topBar.menuView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.burger_menu_svgrepo_com,
                    null
                )
            )
            fragment.binding.hideViewWithAnimation(fragment.showTabBar())
            fragment.viewModel.backStackCount = 0
            fragment.binding.logoutAlert.root.visibility = View.GONE
            fragment.binding.hideInboxCounters()
            // The safe call skips recreating when the fragment has no activity; otherwise the
            // activity is rebuilt from scratch.
            fragment.activity?.recreate()

        }
    }
}
