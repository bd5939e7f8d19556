/*
 * Runs inside a coroutine scope and keeps the fragment's top bar matched to the view model's
 * total, rereading initial and currency from UserSharedPreferences on each update.
 */
package com.example.spinoloco.main.ui

import com.example.core.data.UserSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Refreshes the top bar, then shows the user's initial and balance for every new total
internal class HeaderTotalCollector(private val fragment: WebViewFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        refreshHeader(fragment.topBarLayoutSpinolocoBinding)
        // This call suspends until the flow ends or the scope is cancelled; nothing after it runs
        // meanwhile.
        fragment.viewModel.total.collectLatest {

            fragment.topBarLayoutSpinolocoBinding.userName.text =
                UserSharedPreferences.initialLetter.capitalize()
            fragment.topBarLayoutSpinolocoBinding.amount.text =
                String.format("%s %s", UserSharedPreferences.currencySymbol, it)

        }
    }

}
