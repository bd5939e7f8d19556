/*
 * Defines the account menu entries, each pairing a label string resource with a link read from one
 * shared UrlProvider when the companion object is first initialized.
 */
package com.example.spinoloco.main.domain.helpers

import com.example.core.R

data class MenuOptions(
    val option: Int,
    val link: String
) {
    companion object{

        /**
         * listOfOptions reads this provider's fields once, during companion initialization, so
         * assigning a new UrlProvider here afterwards leaves the list's links unchanged.
         */
        var urlProvider = UrlProvider()

        /**
         * The links are path fragments with no host: most start with "/", while promoShort, inbox
         * and gamification do not.
         */
        val listOfOptions = listOf(
            MenuOptions(
                option = R.string.personal_info,
                link = urlProvider.carteraShort
            ),
            MenuOptions(
                option = R.string.kyc,
                link = urlProvider.kycShort
            ),
            MenuOptions(
                option = R.string.my_promotions,
                link = urlProvider.promoShort
            ),
            MenuOptions(
                option = R.string.game_history,
                link = urlProvider.gameHistoryShort
            ),
            MenuOptions(
                option = R.string.transactions_history,
                link = urlProvider.transactionHistoryShort
            ),
            MenuOptions(
                option = R.string.pending_withdrawals,
                link = urlProvider.pendingWithdrawalsShort
            ),
            MenuOptions(
                option = R.string.gamification_txt,
                link = urlProvider.gamification
            ),
            MenuOptions(
                option = R.string.inbox_txt,
                link = urlProvider.inbox
            )
        )
    }
}
