/*
 * Callback that marks the view model as no longer scrolled up.
 */
package com.example.spinoloco.main.ui

class ScrolledDownSetScrolledUpFalse(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            viewModel.isScrolledUp = false
        }
    }

}
