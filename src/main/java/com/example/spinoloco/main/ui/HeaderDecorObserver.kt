/*
 * Suspending observer that hands each received URL to the fragment's header decoration handler.
 */
package com.example.spinoloco.main.ui

class HeaderDecorObserver(private val fragment: WebViewFragment) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        with(fragment) {
            handleHeaderDecor(url)
        }
    }

}
