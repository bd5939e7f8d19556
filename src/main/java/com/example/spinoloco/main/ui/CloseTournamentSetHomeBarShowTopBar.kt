/*
 * Callback that resets the bottom bar to its home state, then shows the top bar.
 */
package com.example.spinoloco.main.ui

class CloseTournamentSetHomeBarShowTopBar(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setBottomBarToHomeState(binding, requireActivity())
            showTopBar()
        }
    }

}
