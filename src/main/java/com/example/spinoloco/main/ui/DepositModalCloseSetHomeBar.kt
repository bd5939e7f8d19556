/*
 * Callback that puts the fragment's bottom bar back into its home state.
 */
package com.example.spinoloco.main.ui

class DepositModalCloseSetHomeBar(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setBottomBarToHomeState(binding, requireActivity())
        }
    }

}
