/*
 * Flow collector that refreshes the top area on each emitted value, ignoring the Boolean itself.
 */
package com.example.spinoloco.main.ui

import kotlinx.coroutines.flow.FlowCollector

class UserStateChangeCollector(private val fragment: WebViewFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment) {
            // activity!! throws if a value arrives while the fragment has no activity.
            updateTop(binding, activity!!)
        }
    }

}
