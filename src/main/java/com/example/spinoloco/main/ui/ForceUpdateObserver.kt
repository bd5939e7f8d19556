/*
 * Suspending observer that forwards each received URL to the fragment's force-update handler.
 */
package com.example.spinoloco.main.ui

class ForceUpdateObserver(private val fragment: WebViewFragment): suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        with(fragment) {
            handleForceUpdate(url)
        }
    }

}
