package com.example.spinoloco.base

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.spinoloco.main.domain.helpers.UrlProvider

class BaseWebViewClient: WebViewClient() {
    /**
     * The fixed credentials go only to the app's own site; any other host is cancelled.
     */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        if (host.equals(UrlProvider().domain, ignoreCase = true)) {
            handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
        } else {
            handler.cancel()
        }
    }

}
