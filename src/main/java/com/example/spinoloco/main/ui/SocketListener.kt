/*
 * Suspending observer that launches the socket with each received logged-in state.
 */
package com.example.spinoloco.main.ui

class SocketListener(private val fragment: WebViewFragment) :
        suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoggedIn: Boolean) {
        with(fragment) {
            launchSocket(isLoggedIn)
        }    }

}
