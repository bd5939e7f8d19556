package com.example.spinoloco.viewModels

/**
 * Action strings exchanged with the web page through postMessage, where value is sent unchanged.
 */
enum class WebPush(val value: String) {
    CASINO("NATIVE_TAB_CASINO"),
    LIVE("NATIVE_TAB_LIVE"),
    PROMO("NATIVE_TAB_PROMOTION"),
    SEARCH("NATIVE_TAB_SEARCH"),
    LOGOUT("WEB_LOG_OUT"),
    PAGE_IS_READY("WEB_PAGE_READY")
}
