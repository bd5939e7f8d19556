/*
 * Callback that marks the view model as scrolled up.
 */
package com.example.spinoloco.main.ui

class TopReachedSetScrolledUp(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            viewModel.isScrolledUp = true
        }    }

}
