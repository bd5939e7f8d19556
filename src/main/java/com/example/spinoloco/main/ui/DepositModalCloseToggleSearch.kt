/*
 * Callback that resets the bottom bar to home, then flips the view model's search flag.
 */
package com.example.spinoloco.main.ui

class DepositModalCloseToggleSearch(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setBottomBarToHomeState(binding, requireActivity())
            // Flipping rather than clearing means two calls in a row leave the flag as it was.
            viewModel.isSearch = !viewModel.isSearch
        }
    }

}
