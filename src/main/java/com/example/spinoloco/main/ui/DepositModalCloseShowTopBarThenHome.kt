/*
 * Callback that shows the top bar first, then resets the bottom bar to its home state.
 */
package com.example.spinoloco.main.ui

class DepositModalCloseShowTopBarThenHome(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            showTopBar()
            setBottomBarToHomeState(binding, requireActivity())
        }
    }

}
