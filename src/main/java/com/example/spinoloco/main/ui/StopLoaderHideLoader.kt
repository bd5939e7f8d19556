/*
 * Callback that hides the loader view; GONE also frees its layout space.
 */
package com.example.spinoloco.main.ui

import android.view.View

class StopLoaderHideLoader(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            binding.loaderView.visibility = View.GONE
        }
    }

}
