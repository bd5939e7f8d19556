package com.example.spinoloco.viewModels

import com.example.spinoloco.network.RequestHelper

/**
 * Maps each tab to the URL that MainViewModel.openUrl loads, taken from RequestHelper.
 */
enum class SportTab(val value: String) {
    SPORT_TAB(RequestHelper.sport),
    PROMO_TAB(RequestHelper.promo),
    PROFILE_TAB(RequestHelper.profile),
    DEPOSIT(RequestHelper.deposit),
}
