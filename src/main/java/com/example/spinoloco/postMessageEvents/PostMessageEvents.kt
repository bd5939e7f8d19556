/*
 * Defines the string names of events exchanged between web pages and the app, plus JavaScript
 * snippets to inject into a page. Each snippet adds a window 'message' listener, tests event.data
 * against a fixed value, and forwards a match through
 * window.webkit.messageHandlers.<name>.postMessage. Kotlin string templates insert the handler
 * names and match values from these constants, so native handlers must be registered under exactly
 * these strings. The snippets are not trimmed, so their indentation reaches the page unchanged.
 */
package com.example.spinoloco.postMessageEvents

object PostMessageEvents {
    /**
     * The second script matches {"promotionCardButtonClicked":"SPORT_LOADED"} exactly and forwards
     * the raw message text, not just the name.
     */
    const val SPORT_LOADED = "SPORT_LOADED"
    const val OPEN_LOBBY = "OPEN_LOBBY"
    /**
     * Its value, lowercase "deposit", is also the handler name and match value written literally
     * in the third script.
     */
    const val DEPOSITE = "deposit"

    const val OPEN_SPORT_PAGE = "OPEN_SPORT_PAGE"
    const val OPEN_CASINO_PAGE = "OPEN_CASINO_PAGE"
    const val OPEN_DEPOSIT_POPUP = "OPEN_DEPOSIT_POPUP"
    const val OPEN_GAMIFICATION_POPUP = "OPEN_GAMIFICATION_POPUP"
    const val OPEN_CUSTOM_PAGE = "OPEN_CUSTOM_PAGE"
    const val OPEN_GAME_EVENT = "OPEN_GAME_EVENT"
    const val OPEN_LOGIN_POPUP = "OPEN_LOGIN_POPUP"

    const val GAME_PLAY = "GAME_PLAY"
    /**
     * The first script uses this lowercase value both as the handler name and as the posted
     * payload.
     */
    const val PHONE_VERIFICATION = "phone_verification"
    /**
     * The last script forwards the whole event.data for any message containing this value as a
     * substring.
     */
    const val WEB_SMARTICO = "WEB_SMARTICO"

    const val DEPOSIT_MODAL_CLOSE = "DEPOSIT_MODAL_CLOSE"
    const val GAME_LINK_FAILURE = "GAME_LINK_FAILURE"
    /**
     * Compared to the raw message with ===, not inside the JSON wrapper the first three scripts
     * expect.
     */
    const val JOIN_NOW = "JOIN_NOW"
    const val WEB_OPEN_LOGIN = "WEB_OPEN_LOGIN"
    const val SUCCESS_DEPOSITE_EVENT = "SUCCESS_DEPOSITE_EVENT"
    const val HIDE_LOADER = "HIDE_LOADER"
    /**
     * The constant name differs from its value, and the scripts use the value "MORE_INFO" in a
     * substring match.
     */
    const val EVENT_MORE_INFO = "MORE_INFO"
    const val SUCCESS_WITHDRAWAL_EVENT = "SUCCESS_WITHDRAWAL_EVENT"

    /**
     * Returns a list of strings containing JavaScript code to be executed on the web page.
     */
    val webScripts: List<String> = listOf(
            """
        // Script 1
        window.addEventListener('message', function(event) {
            if (event.data === '{"promotionCardButtonClicked":"phone_verification"}') {
                console.log('Received message:', event.data);
                window.webkit.messageHandlers.$PHONE_VERIFICATION.postMessage('$PHONE_VERIFICATION');
            }
        });
        """,
            """
                            window.addEventListener('message', function(event) {
                                if (event.data === '{"promotionCardButtonClicked":"$SPORT_LOADED"}') {
                                    console.log('Received message:', event.data);
                                     window.webkit.messageHandlers.$SPORT_LOADED.postMessage(event.data);
                                }
                            });
                        """,
            """
                            window.addEventListener('message', function(event) {
                               if (event.data === '{"promotionCardButtonClicked":"deposit"}') {
                                     window.webkit.messageHandlers.deposit.postMessage('deposit');
                                }
                            });
                        """,
            """
                            window.addEventListener('message', function(event) {
                              if (event.data === '$JOIN_NOW') {
                                     window.webkit.messageHandlers.$JOIN_NOW.postMessage('$JOIN_NOW');
                                }
                            });
                        """,
            """
                            window.addEventListener('message', function(event) {
                                   if (event.data.includes('$EVENT_MORE_INFO')){
                                     window.webkit.messageHandlers.$EVENT_MORE_INFO.postMessage('$EVENT_MORE_INFO');
                                }
                            });
                        """,
            """
                            window.addEventListener('message', function(event) {
                                   if (event.data.includes('$WEB_SMARTICO')){
                                     window.webkit.messageHandlers.$WEB_SMARTICO.postMessage(event.data);
                                }
                            });
                        """
        )
}
