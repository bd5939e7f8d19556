/*
 * Callback that makes the top bar's main layout visible.
 */
package com.example.spinoloco.main.ui

import android.view.View

class PageOpenedShowMainLayout(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            binding.topBar.mainLayout.visibility = View.VISIBLE
        }
    }

}
