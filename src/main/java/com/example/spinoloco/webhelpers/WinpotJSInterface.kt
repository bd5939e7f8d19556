/*
 * Bridges page JavaScript to native callbacks. The companion script adds window message listeners
 * that pass each message's data to onWinpotEvent on the object named
 * winpotEventListenerScriptName. That name must match the one the object is exposed to the page
 * under. onWinpotEvent drops repeats, matches the string against WinpotEvents names and calls the
 * listener given to setWinpotEventListener. Deposit, withdraw and modal events reach only
 * listeners that also implement JSDepositEventListener.
 */
package com.example.spinoloco.webhelpers

import android.util.Log
import android.webkit.JavascriptInterface

class WinpotJSInterface() {
    /**
     * Set only when the listener passed in is also a JSDepositEventListener; otherwise it is null
     * and those events do nothing.
     */
    private var depositEventListener: JSDepositEventListener? = null
    private var winpotEventListener: JSEventListener? = null
    /**
     * This and lastEventTime hold the last accepted event and its time in milliseconds, which the
     * duplicate check compares against.
     */
    private var lastEvent: String? = null
    private var lastEventTime: Long? = null

    /**
     * Each call replaces both listeners, so passing a plain JSEventListener clears any earlier
     * deposit listener.
     */
    fun setWinpotEventListener(listener: JSEventListener) {
        winpotEventListener = listener
        depositEventListener = listener as? JSDepositEventListener
    }

    /**
     * Invoked by the page through the JavaScript bridge, which runs on a WebView background thread
     * rather than the main thread, so listener callbacks run there too.
     */
    @JavascriptInterface
    fun onWinpotEvent(event: String) {
        // The literal "undefined" is skipped before the duplicate check, so it neither dispatches
        // nor changes the stored event.
        if (event != "undefined") {
            Log.d("EVENT_WINC", "onWinpotEvent: $event")

            Log.d("EVENT_WINC", "onWinpotEvent: $event at ${System.currentTimeMillis()}")
            val currentTime = System.currentTimeMillis()

            // Avoid processing the same event multiple times within a short time frame
            if (event == lastEvent && currentTime - (lastEventTime ?: 0L) < 1000) {
                // Ignore duplicate event within 1 second
                return
            }

            // A missing lastEventTime counts as 0. So if "OPEN_LOGIN_POPUP" is accepted at 5000
            // ms, the same string at 5400 ms is dropped (400 < 1000), and at 6200 ms it passes. A
            // different event in between resets this, so A, B, A within one second all dispatch.
            lastEvent = event
            lastEventTime = currentTime

            // Matching is exact against enum constant names. A string matching none does nothing
            // here but is still stored as lastEvent.
            when (event) {
                WinpotEvents.OPEN_DEPOSIT_POPUP.name -> {
                    winpotEventListener?.openDepositScreen()
                }

                WinpotEvents.OPEN_LOGIN_POPUP.name -> {
                    winpotEventListener?.openLoginScreen()
                }

                WinpotEvents.VERIFICATION_MODAL_CLOSE.name -> {
                    winpotEventListener?.closeVerificationScreen()
                }

                WinpotEvents.OPEN_SIGNUP_POPUP.name -> {
                    winpotEventListener?.openRegisterScreen()
                }

                WinpotEvents.DEPOSIT_SUCCESS.name -> {
                    depositEventListener?.onDepositSuccess()
                }

                WinpotEvents.WITHDRAW_SUCCESS.name -> {
                    depositEventListener?.onWithdrawSuccess()
                }

                WinpotEvents.WITHDRAW_REQUEST.name -> {
                    depositEventListener?.onWithdrawRequest()
                }

                WinpotEvents.FAILURE.name -> {
                    depositEventListener?.onFailure()
                }

                WinpotEvents.DEPOSIT_READY.name -> {
                    depositEventListener?.onDepositReady()
                }

                WinpotEvents.DEPOSIT_MODAL_CLOSE.name -> {
                    depositEventListener?.onDepositModalClose()
                }

                WinpotEvents.OPEN_GAMIFICATION_POPUP.name -> {
                    winpotEventListener?.openGamificationPopup()
                }

                WinpotEvents.MODAL_CLOSE.name -> {
                    depositEventListener?.onModalClose()
                }
                WinpotEvents.MORE_INFO.name -> {
                    winpotEventListener?.openPromoScreen()
                }

                // Both the sport-page and custom-page events lead to the home screen.
                WinpotEvents.OPEN_SPORT_PAGE.name ->{
                    winpotEventListener?.openHomeScreen()
                }


                WinpotEvents.OPEN_CUSTOM_PAGE.name -> {
                    winpotEventListener?.openHomeScreen()
                }

                WinpotEvents.HIDE_LOADER.name -> {
                    winpotEventListener?.hideLoader()
                }

                WinpotEvents.BALANCE_UPDATE.name -> {
                    winpotEventListener?.onBalanceUpdate()
                }

                WinpotEvents.OPEN_VERIFICATION_POPUP.name -> {
                    winpotEventListener?.openVerificationScreen()
                }

            }
        }
    }


    /**
     * Every callback has an empty default body, so implementers override only the ones they need.
     */
    interface JSEventListener {
        // Add other cll back functions which can be used from front end here-
        fun openDepositScreen(){}
        fun openLoginScreen(){}
        fun openPromoScreen(){}
        fun openHomeScreen(){}
        fun openRegisterScreen(){}
        fun hideLoader(){}
        fun openVerificationScreen(){}
        fun closeVerificationScreen(){}
        fun onBalanceUpdate(){}
        fun openGamificationPopup(){}
    }

    /**
     * Extends JSEventListener so one object can be passed to setWinpotEventListener and receive
     * both groups of events.
     */
    interface JSDepositEventListener : JSEventListener {

        fun onDepositSuccess(){}
        fun onWithdrawSuccess(){}
        fun onFailure(){}
        fun onDepositReady(){}
        fun onDepositModalClose(){}
        fun onModalClose(){}
        fun onWithdrawRequest(){}

    }

    companion object {
        /**
         * The script calls onWinpotEvent through this name, so the exposed object must use the
         * same one.
         */
        const val winpotEventListenerScriptName = "winpotEventListener"
        private val LOG_TAG = Companion::class.java.name

        private const val PROMOTION_CARD_BUTTON_CLICKED = """{"promotionCardButtonClicked":"otp_bonus_available"}"""
        private const val PROMOTION_CARD_HEADER_CLICKED = """{"promotionHeaderButtonClicked":"otp_bonus_available"}"""
        private const val PHONE_VERIFICATION_EVENT = """{"promotionCardButtonClicked":"phone_verification"}"""

        /**
         * Adds five message listeners. Three forward the raw data and two forward a fixed name
         * when string data contains "OPEN_CUSTOM_PAGE" or "OPEN_SPORT_PAGE". So a
         * "DEPOSIT_SUCCESS" message calls onWinpotEvent three times, and the one-second check
         * drops the last two.
         */
        const val winpotEventListenerScript = """
             window.addEventListener('message', function(e) {
                    $winpotEventListenerScriptName.onWinpotEvent(e.data)
                });
                
                window.addEventListener('message', function(event) {
    if (typeof event.data === 'string' && event.data.includes('OPEN_CUSTOM_PAGE')) {
        $winpotEventListenerScriptName.onWinpotEvent('OPEN_CUSTOM_PAGE');
    }
});

                window.addEventListener('message', function(event) {
    if (typeof event.data === 'string' && event.data.includes('OPEN_SPORT_PAGE')) {
        $winpotEventListenerScriptName.onWinpotEvent('OPEN_SPORT_PAGE');
    }
});
                
             window.addEventListener("message", (event) => {
                        $winpotEventListenerScriptName.onWinpotEvent(event.data);
                });
             window.addEventListener('message', (e) => { $winpotEventListenerScriptName.onWinpotEvent(e.data) }, false);
            """

    }


}
