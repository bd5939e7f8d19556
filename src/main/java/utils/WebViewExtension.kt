/*
 * Prepares the shared WebView cookie store. One function clears all cookies, then sets
 * authorization, refresh-token and expiry cookies from UserSharedPreferences for the app host.
 * Another function only clears them. Both enable third-party cookies for the given WebView. A
 * Fragment helper runs an action on the main dispatcher.
 */
package utils

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.core.data.UserSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val COOKIE_AUTHORIZATION_TOKEN_KEY = "AuthorizationToken=Bearer "
private const val COOKIE_REFRESH_TOKEN_KEY = "RefreshToken=Bearer "
private const val COOKIE_TOKEN_EXPIRATION_DATE = "tokenExpirationDate="

private const val NEW_QUERY_MOBILE_INDICATOR = "?mobile-app=1"
private const val OPTIONAL_QUERY_MOBILE_INDICATOR = "&mobile-app=1"
private const val QUERY_SYMBOL = "?"

fun WebView.setWinpotAuthCookie() {
    val accessToken = UserSharedPreferences.accessToken
    val refreshToken = UserSharedPreferences.refreshToken
    val expDate = UserSharedPreferences.expDate
    val cookieManager = CookieManager.getInstance()

    cookieManager.removeAllCookies(null)
    cookieManager.flush()
    cookieManager.acceptCookie()
    // Each value reads like "AuthorizationToken=Bearer <token>", since the key constant already
    // holds the name and scheme.
    cookieManager.setCookie("app-host.example", "$COOKIE_AUTHORIZATION_TOKEN_KEY$accessToken")
    cookieManager.setCookie("app-host.example", "$COOKIE_REFRESH_TOKEN_KEY$refreshToken")
    cookieManager.setCookie("app-host.example", "$COOKIE_TOKEN_EXPIRATION_DATE$expDate")
    cookieManager.setAcceptThirdPartyCookies(this, true)
}

fun WebView.noAuthCookie() {
    val cookieManager = CookieManager.getInstance()

    cookieManager.removeAllCookies(null)
    cookieManager.flush()
    cookieManager.acceptCookie()
    cookieManager.setAcceptThirdPartyCookies(this, true)
}

fun Fragment.runOnUiThread(action: () -> Unit) {
    // The launch is tied to lifecycleScope, so it is cancelled if the fragment's lifecycle is
    // destroyed first.
    lifecycleScope.launch(Dispatchers.Main) {
        action()
    }
}
