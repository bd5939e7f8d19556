/*
 * Callback that resets the fragment's bottom bar to its home state.
 */
package com.example.spinoloco.main.ui

class PageOpenedSetHomeBar(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setBottomBarToHomeState(binding, requireActivity())
        }
    }

}
