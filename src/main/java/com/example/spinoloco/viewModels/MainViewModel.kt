/*
 * Drives a WebView that hosts the web front end. It loads tab URLs with auth cookies, injects
 * scripts once a page commits, routes some links to outside apps, and tells the page about tab
 * changes through window.postMessage. openUrl installs the WebViewClient whose page callbacks flip
 * isLoading, so loading state only changes after openUrl has run. sendPushToWebView replaces the
 * WebChromeClient on every call. Login state comes from the NetworkHelper token, while the cookie
 * choice comes from the repository token.
 */
package com.example.spinoloco.viewModels

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.network.AuthApi
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.UserRepository
import com.example.spinoloco.network.NetworkHelper
import com.example.spinoloco.postMessageEvents.PostMessageEvents

import utils.noAuthCookie
import utils.setWinpotAuthCookie

class MainViewModel (private val webView: WebView) : ViewModel() {

    /**
     * Set to true in onPageStarted and to false in onPageFinished, and holds no value until the
     * first page starts.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    var LogedIn = ObservableBoolean(false)
    var currentUrl: SportTab = SportTab.SPORT_TAB
    val userRepository = UserRepository()

    private val apiService: AuthApi = RetrofitAuthService().api

    /**
     * Starts at CASINO, so observers see a tab before any push is sent.
     */
    private val _selectedTab = MutableLiveData<WebPush>().apply {
        value = WebPush.CASINO
    }
    val selectedTab: LiveData<WebPush> = _selectedTab

    /**
     * Only an empty token string counts as logged out.
     */
    fun checkLogin() {
        if (NetworkHelper.accsess_token != "") {
            LogedIn.set(true)
        } else
            LogedIn.set(false)
    }

    fun sendPushToWebView(pushType: WebPush) {

        // The tab is recorded before the script runs, so observers update whether or not the page
        // handles the message.
        _selectedTab.value = pushType
        // For example, WebPush.LIVE yields window.postMessage({action: "NATIVE_TAB_LIVE"}, '*'),
        // and the '*' target lets a page of any origin receive it.
        val jsCode = """
        window.postMessage({action: "${pushType.value}"}, '*');
    """.trimIndent()
        webView.evaluateJavascript(jsCode, null)

        // Logs page console output, and returning true marks each message as handled.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    Log.d("WebView", it.message())
                }
                return true
            }
        }

    }

    fun openUrl(tab: SportTab) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // A logged-out user gets the cache cleared, disk files included, before the load.
        if (!UserRepository.userState.value) {
            webView.clearCache(true)
        }

        webView.webViewClient = object : WebViewClient() {
            // Scripts are injected at commit time, when the new page starts to show, so they run
            // against the new document rather than the previous one.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)

                injectScripts()
            }
            private fun injectScripts() {
                PostMessageEvents.webScripts.forEach {
                    webView.evaluateJavascript(it, null)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()

                // This check must come before the "info/" branch, because a URL like
                // .../info/payment-options matches both. Returning true here stops the load and
                // opens nothing.
                return if (url.contains("info/payment-options")) {
                    true
                } else if (url.contains("info/") ||
                    url.contains("apple") ||
                    url.contains("android/") ||
                    url.contains("faq.") ||
                    url.contains("faq.") ||
                    url.contains("instagram.com") ||
                    url.contains("twitter.com") ||
                    url.contains("facebook.com")
                ) {
                    // Returning true keeps the WebView on its current page, whether or not an
                    // outside app opened the link.
                    openInChrome(view?.context, url)
                    true
                } else {
                    // Other URLs fall through to the default, which lets the WebView load them
                    // itself.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            private fun openInChrome(context: Context?, url: String?) {
                // A blank URL or a null context opens nothing, so the link is simply dropped.
                if (!url.isNullOrBlank() && context != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device opens this link; the page stays.
                    }
                }
            }


            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                // Credentials go only to the host of the tab's URL; any other host is cancelled.
                val authHost = Uri.parse(tab.value).host
                if (authHost != null && host.equals(authHost, ignoreCase = true)) {
                    handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
                } else {
                    handler.cancel()
                }
                Log.d("TAG", "host:" + host)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                Log.d("TAG", "onPageStarted")
                startLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("TAG", "onPageFinished")
                stopLoading()
            }
        }
        // Cookies are set before loadUrl so that the first request already carries them.
        if (userRepository.accessToken != ""){
            webView.setWinpotAuthCookie()
        } else {
            webView.noAuthCookie()
        }
        webView.loadUrl(tab.value)
    }

    fun startLoading() {
        _isLoading.value = true
    }

    fun stopLoading() {
        _isLoading.value = false
    }


}
