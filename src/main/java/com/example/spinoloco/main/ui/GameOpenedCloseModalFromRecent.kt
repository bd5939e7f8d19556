/*
 * Callback that resets the bottom bar, asks the web page to close its modal, and clears the
 * from-recent flag.
 */
package com.example.spinoloco.main.ui

class GameOpenedCloseModalFromRecent(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setBottomBarToHomeState(binding, requireActivity())
            // The close action is posted to the page's own window; null means no result callback
            // is needed.
            binding.webView.evaluateJavascript(
                "window.postMessage({ action: 'NATIVE_CLOSE_MODAL', payload: null }, '*');",
                null
            )
            viewModel.isFromRecent = false
        }
    }

}
