/*
 * Callback that locks the host activity to portrait, then shows the top bar.
 */
package com.example.spinoloco.main.ui

import android.content.pm.ActivityInfo

class PageOpenedPortraitShowTopBar(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // The ?. skips the orientation change when the fragment has no activity.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            showTopBar()
        }
    }

}
