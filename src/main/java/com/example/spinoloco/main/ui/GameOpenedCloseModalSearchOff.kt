/*
 * Callback that resets the bottom bar, asks the web page to close its modal, and turns search off.
 */
package com.example.spinoloco.main.ui

class GameOpenedCloseModalSearchOff(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setBottomBarToHomeState(binding, requireActivity())
            binding.webView.evaluateJavascript(
                "window.postMessage({ action: 'NATIVE_CLOSE_MODAL', payload: null }, '*');",
                null
            )
            // Search is cleared outright here, not toggled, so it ends false whatever its earlier
            // value.
            viewModel.isSearch = false
        }
    }

}
