package com.example.spinoloco.base

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class BaseWebViewClient: WebViewClient() {
    /**
     * Every host and realm receives the same fixed credentials.
     */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
    }

}
