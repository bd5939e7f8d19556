/*
 * Prepares the shared cookie store before the portal loads. It clears every existing cookie, then
 * writes a mobile-app marker cookie. For a logged-in user it also writes the saved access token,
 * refresh token and expiry. In both cases it lets this WebView accept third-party cookies.
 */
package com.example.spinoloco.webhelpers

import android.webkit.CookieManager
import android.webkit.WebView
import com.example.core.data.UserSharedPreferences

private const val COOKIE_AUTHORIZATION_TOKEN_KEY = "AuthorizationToken=Bearer "
private const val COOKIE_REFRESH_TOKEN_KEY = "RefreshToken=Bearer "
private const val COOKIE_TOKEN_EXPIRATION_DATE = "tokenExpirationDate="
private const val NEW_QUERY_MOBILE_INDICATOR = "?mobile-app=1"
private const val OPTIONAL_QUERY_MOBILE_INDICATOR = "&mobile-app=1"
private const val QUERY_SYMBOL = "?"

/**
 * Cookies only attach to requests made after they are set, so call this before loading portal
 * pages in the WebView.
 */
fun WebView.setSpinolocoCookies() {
    if (UserSharedPreferences.isLoggedIn()) {
        val accessToken = UserSharedPreferences.accessToken
        val refreshToken = UserSharedPreferences.refreshToken
        val expDate = UserSharedPreferences.expDate
        CookieManager.getInstance().apply {
            // Clearing first keeps tokens from an earlier session from surviving next to the new
            // ones.
            removeAllCookies(null)
            flush()
            acceptCookie()
            // Each value is a "name=value" pair, so an access token "abc" becomes the cookie
            // "AuthorizationToken=Bearer abc".
            setCookie("games-portal.example", COOKIE_AUTHORIZATION_TOKEN_KEY + accessToken)
            setCookie("games-portal.example", COOKIE_REFRESH_TOKEN_KEY + refreshToken)
            setCookie("games-portal.example", COOKIE_TOKEN_EXPIRATION_DATE + expDate)
            setCookie("games-portal.example", NEW_QUERY_MOBILE_INDICATOR)
            setCookie("games-portal.example", "mobile-app=1")
            setAcceptThirdPartyCookies(this@setSpinolocoCookies, true)
        }
    } else {
        // The logged-out path does the same reset but writes no token cookies, so the portal sees
        // no session.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
            acceptCookie()
            setCookie("games-portal.example", NEW_QUERY_MOBILE_INDICATOR)
            setCookie("games-portal.example", NEW_QUERY_MOBILE_INDICATOR)
            setCookie("games-portal.example", NEW_QUERY_MOBILE_INDICATOR)
            setCookie("games-portal.example", "mobile-app=1")
            setAcceptThirdPartyCookies(this@setSpinolocoCookies, true)
        }
    }
}
