/*
 * Callback that writes a debug log line and then hides the top bar.
 */
package com.example.spinoloco.main.ui

import android.util.Log

class SmarticoCloseHideTopBar(private val fragment: WebViewFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            Log.d("missionstopbarhanding", "closing")
            hideTopBar()
        }
    }

}
