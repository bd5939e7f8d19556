/*
 * Bridges a page loaded in a WebView to native code. The JavaScript snippets in the companion
 * object are meant to be evaluated in the page, where they listen for window message events and
 * call this object's @JavascriptInterface methods through the global name winpotEventListener.
 * Those methods either resend the event in-process as an Intent through LocalBroadcastManager, or
 * pass it to the listener set by setWinpotEventListener, which may also act as the deposit
 * listener. onWinpotEvent is the main dispatcher and remembers the last event and its time so that
 * a repeat within one second is dropped.
 */
package com.example.spinoloco.webhelpers

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CommonJsInterface(private val context: Context) {

    /**
     * Both fields are set only by setWinpotEventListener; while a field is null, every call made
     * through it is skipped by the safe call.
     */
    private var winpotEventListener: JSEventListener? = null
    private var depositEventListener: JSDepositEventListener? = null

    /**
     * The last dispatched event and its time in epoch milliseconds; only onWinpotEvent reads and
     * writes them, for the one-second repeat filter.
     */
    private var lastEvent: String? = null
        private var lastEventTime: Long? = null

    fun setWinpotEventListener(listener: JSEventListener) {
        this.winpotEventListener = listener
        // The same object becomes the deposit listener only if it implements
        // JSDepositEventListener. Otherwise the deposit field becomes null, so a later plain
        // listener also clears an earlier deposit listener and deposit events are then ignored.
        this.depositEventListener = listener as? JSDepositEventListener
    }


    /**
     * Called by openModalScript with the message payload; resends it as an in-process broadcast
     * whose action and extra key are both WEB_OPEN_MODAL.
     */
    @JavascriptInterface
    fun onEventWEB_OPEN_MODAL(event: String) {
        Log.d("WEB_OPEN_MODAL", "onEventWEB_OPEN_MODAL: $event")
        val intent = Intent("WEB_OPEN_MODAL")
        intent.putExtra("WEB_OPEN_MODAL", event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Fed by layoutUpdateScript with payload.reachTop: true means the page is at its top and false
     * means it has scrolled away, and each value maps to one listener call.
     */
    @JavascriptInterface
    fun onScroll(event: Boolean) {
        Log.d("WEB_LAYOUT_UPDATE", "onEventWEB_OPEN_MODAL: $event")
        if (event) {
            winpotEventListener?.onTopReached()
        } else {
            winpotEventListener?.scrolledDown()
        }
    }
    /**
     * Called by financialScript for WEB_FINANCIAL messages and carries no data.
     */
    @JavascriptInterface
    fun onFinancial() {
        winpotEventListener?.afterFinancial()
    }


    /**
     * The page-start, page-finish and page-ready methods all broadcast under updateCounterOfInbox,
     * the same action onEventCounterUpdate uses. Receivers tell them apart by which extra key is
     * present, and the extra holds the event name the script passed.
     */
    @JavascriptInterface
    fun onEventWEB_OPEN_PAGE_FINISH(event: String) {
        Log.d("onEvent3333", "onEventWEB_OPEN_PAGE_FINISH: $event" )
        val intent = Intent("updateCounterOfInbox")
        intent.putExtra("WEB_OPEN_PAGE_FINISH", event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
    @JavascriptInterface
    fun onEventWEB_OPEN_PAGE_START(event: String) {
        Log.d("onEvent3333", "onEventWEB_OPEN_PAGE_START: $event" )
        val intent = Intent("updateCounterOfInbox")
        intent.putExtra("WEB_OPEN_PAGE_START", event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
    @JavascriptInterface
    fun onEventWEB_PAGE_READY(event: String) {
        Log.d("onEvent3333", "onEventWEB_PAGE_READY: $event" )
        val intent = Intent("updateCounterOfInbox")
        intent.putExtra("WEB_PAGE_READY", event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
    @JavascriptInterface
    fun onEventCounterUpdate(event: String) {
        // Drops the event when the text is "undefined" or "null", the forms a missing JavaScript
        // value takes once it is turned into a string, so the count extra never carries them.
        if (event != "undefined" && event != "null") {
            Log.d("EVENT_WINCqwwq", "onEventCounterUpdate: $event" )
            val intent = Intent("updateCounterOfInbox")
            intent.putExtra("count", event)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
    /**
     * Reached from winpotEventListenerScript (payload type), from actionScript and
     * closeModalScript (message action) and from messageIdScript (id as a string). Each known
     * value maps to one listener call; an unknown value does nothing but still counts as the last
     * event.
     */
    @JavascriptInterface
    fun onWinpotEvent(event: String) {
        Log.d("EVENT_MAIN", "onWinpotEvent: $event" )
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore the same event repeated within one second
        if (event == lastEvent && currentTimeMillis - (lastEventTime ?: 0L) < 1000) {
            return
        }

        // The event is recorded before dispatch, so it is recorded even if the listener throws.
        lastEvent = event
        lastEventTime = currentTimeMillis
        // Cases compare the raw string with CommonEvents constant names, so the page must send
        // exactly those names. Deposit-related cases go to depositEventListener and are skipped
        // unless the listener implements JSDepositEventListener.
        when (event) {
            CommonEvents.OPEN_DEPOSIT_POPUP.name -> {
                winpotEventListener?.openDepositScreen()
            }
            CommonEvents.DEPOSIT_MODAL_CLOSE.name-> {
                depositEventListener?.onDepositModalClose()
            }
            // WEB_CLOSE_MODAL reaches the general listener's onDepositModalClose, unlike
            // DEPOSIT_MODAL_CLOSE, which needs the deposit listener.
            CommonEvents.WEB_CLOSE_MODAL.name-> {
                winpotEventListener?.onDepositModalClose()
            }
            CommonEvents.MODAL_CLOSE.name  -> {
                depositEventListener?.onModalClose()
            }
            CommonEvents.VERIFICATION_MODAL_CLOSE.name -> {
                winpotEventListener?.closeVerificationScreen()
            }
            CommonEvents.OPEN_GAMIFICATION_POPUP.name -> {
                winpotEventListener?.openGamificationPopup()
            }
            CommonEvents.DEPOSIT_READY.name -> {
                depositEventListener?.onDepositReady()
            }
            CommonEvents.DEPOSIT_SUCCESS.name -> {
                depositEventListener?.onDepositSuccess()
            }
            CommonEvents.WITHDRAW_SUCCESS.name -> {
                depositEventListener?.onWithdrawSuccess()
            }
            CommonEvents.MORE_INFO.name -> {
                winpotEventListener?.openPromoScreen()
            }
            CommonEvents.WITHDRAW_REQUEST.name -> {
                depositEventListener?.onWithdrawRequest()
            }
            CommonEvents.OPEN_SIGNUP_POPUP.name -> {
                winpotEventListener?.openRegisterScreen()
            }
            CommonEvents.FAILURE.name -> {
                depositEventListener?.onFailure()
            }
            WEB_LOGIN -> {
                Log.d("EVENT_SWITCHCASE", "onWinpotEvent: $event" )
                winpotEventListener?.openLoginScreen()
            }
            WEB_PAGE -> winpotEventListener?.onPageOpened()
            WEB_GAME -> winpotEventListener?.onGameOpened()
            "1" -> {
                // The bare "1" and "4" cases match ids that messageIdScript converts with
                // String(), so a numeric id of 1 or 4 in a posted JSON message lands in these
                // cases.
                Log.d("closingEventTournament", "$event")
                winpotEventListener?.onStopLoader()
            }
            "4" -> {
                Log.d("closingEventTournament", "$event")
                winpotEventListener?.closeTournament()
            }
        }

    }



    /**
     * Fed by smarticoDpScript with the dp field of a JSON message. Only the exact value
     * dp:gf_missions calls the listener; any other value is only logged.
     */
    @JavascriptInterface
    fun onSmartGfDp(event: String){
        Log.d("gfmissions", event)
        if (event == "dp:gf_missions") {
            winpotEventListener?.onSmarticoGfDp()
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs. All of them run from JavaScript bridge calls, which arrive on a WebView background
     * thread rather than the main thread.
     */
    interface JSEventListener {
        fun openLoginScreen() {}
        fun openRegisterScreen() {}
        fun onBalanceUpdate() {}
        fun afterFinancial() {}
        fun onDepositModalClose() {}
        fun onTopReached() {}
        fun scrolledDown() {}
        fun onSmarticoGfDp() {}
        fun onGameOpened() {}
        fun closeVerificationScreen() {}
        fun onPageOpened() {}
        fun openPromoScreen() {}
        fun openVerificationScreen() {}
        fun openGamificationPopup() {}
        fun onStopLoader() {}
        fun closeTournament() {}
        fun openDepositScreen() {}
        fun hideLoader(){}
    }


    /**
     * Adds the deposit and withdraw callbacks; passing an implementer of this interface to
     * setWinpotEventListener makes one object receive both groups.
     */
    interface JSDepositEventListener : JSEventListener {
        fun onDepositReady() {}
        fun onDepositSuccess() {}
        fun onWithdrawRequest() {}
        fun onWithdrawSuccess() {}
        fun onModalClose() {}
        fun onFailure() {}
    }

    companion object {
        private val LOG_TAG = Companion::class.java.name

        /**
         * The global name every script below uses to reach this object, so the object has to be
         * added to the WebView under exactly this name.
         */
        const val winpotEventListenerScriptName = "winpotEventListener"

        /**
         * Each script only adds a window message listener and has an effect only after it is
         * evaluated in the page. Evaluating a script twice registers a second listener, so each
         * message then reaches native code twice.
         */
        const val winpotEventListenerScript =
            """             
                 window.addEventListener('message', function(e) {
                    winpotEventListener.onWinpotEvent(event.data.payload.type)
                });
            """
        const val inboxCountScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_SMARTICO"){
                        winpotEventListener.onEventCounterUpdate(event.data.payload.core_inbox_unread_count)
                    }
                });
            """

        const val pageReadyScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_PAGE_READY"){
                        winpotEventListener.onEventWEB_PAGE_READY("WEB_PAGE_READY")
                    }
                });
            """
        const val pageStartScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_OPEN_PAGE_START"){
                        winpotEventListener.onEventWEB_OPEN_PAGE_START("WEB_OPEN_PAGE_START")
                    }
                });
            """

        const val pageFinishScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_OPEN_PAGE_FINISH"){
                        winpotEventListener.onEventWEB_OPEN_PAGE_FINISH("WEB_OPEN_PAGE_FINISH")
                    }
                });
            """

        const val openModalScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_OPEN_MODAL"){
                        winpotEventListener.onEventWEB_OPEN_MODAL(event.data.payload)
                    }
                });
            """

        /**
         * This script and smarticoDpScript expect the message data to be a JSON string. Plain
         * objects and non-JSON text fail JSON.parse and are only logged to the console.
         */
        const val messageIdScript =
            """             
                 window.addEventListener('message', function(e) {
    try {
        const parsedData = JSON.parse(e.data);

        if (parsedData && typeof parsedData.id !== 'undefined') {
            const idAsString = String(parsedData.id);
            winpotEventListener.onWinpotEvent(idAsString);
        } else {
            console.error('Invalid JSON structure or missing id property.');
        }
    } catch (error) {
        console.error('Error parsing JSON:', error);
    }
});
            """

        const val smarticoDpScript =
            """             
                 window.addEventListener('message', function (event) {
    try {
        const parsedData = JSON.parse(event.data);

        if (parsedData && parsedData.dp !== undefined) {
            const idValue = parsedData.dp;
            winpotEventListener.onSmartGfDp(idValue);
        } else {
            console.error('Invalid JSON structure or missing id property.');
        }
    } catch (error) {
        console.error('Error parsing JSON:', error);
    }
});
            """

        const val layoutUpdateScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_LAYOUT_UPDATE"){
                        winpotEventListener.onScroll(event.data.payload.reachTop)
                    }
                });
            """
        
        const val closeModalScript =
            """             
                 window.addEventListener('message', function(e) {
                 if (event.data.action == "WEB_CLOSE_MODAL"){
                    winpotEventListener.onWinpotEvent(event.data.action)
                 }
                });
            """


        const val financialScript =
            """             
                 window.addEventListener('message', function(e) {
                    if (event.data.action == "WEB_FINANCIAL"){
                        winpotEventListener.onFinancial()
                    }
                });
            """


        /**
         * Forwards the action of every message, matched or not, to onWinpotEvent, which ignores
         * unknown actions after updating the repeat filter.
         */
        const val actionScript =
            """             
                 window.addEventListener('message', function(e) {
                    winpotEventListener.onWinpotEvent(event.data.action)
                });
            """
        private const val PROMOTION_CARD_BUTTON_CLICKED =
            "{\"promotionCardButtonClicked\":\"otp_bonus_available\"}"
        private const val PROMOTION_CARD_HEADER_CLICKED =
            "{\"promotionHeaderButtonClicked\":\"otp_bonus_available\"}"
        private const val PHONE_VERIFICATION_EVENT =
            "{\"promotionCardButtonClicked\":\"phone_verification\"}"

    }

}
