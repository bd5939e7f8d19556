/*
 * Sends the user to login by reading the event-caught flag, toggling the web view refresh, and
 * asking the coordinator to intercept to login with that flag.
 */
package com.example.spinoloco.main.ui

class OpenLoginScreen(private val fragment: WebViewFragment) {
    fun open() {
        with(fragment) {
            val context = requireContext()
            // Read before the toggle call, so the coordinator receives the flag's value from
            // before the toggle.
            val isEventCatched = viewModel.isEventCatched
            viewModel.toggleForRefreshWebView()
            appCoordinator.interceptToLogin(
                context,
                isEventCatched,
                Unit
            )
        }
    }
}
