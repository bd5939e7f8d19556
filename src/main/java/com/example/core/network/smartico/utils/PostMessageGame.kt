/*
 * Turns JSON messages posted by a WebView page into listener callbacks. The bcid field selects
 * onPageReady for 1 or onClose for 2. Any other id is ignored but still returns true. Messages
 * that arrive before setPostMessageListener is called produce no callback.
 */
package com.example.core.network.smartico.utils

import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

class PostMessageGame (val webView: WebView) {
    companion object {
        const val SMARTICO_BRIDGE_NAME = "SmarticoBridge"
        private const val BCID_FIELD = "bcid"

        private const val BCID_PAGE_READY_ID = 1
        private const val BCID_CLOSE_ID = 2
    }

    private var postMessageListener: PostMessageListener? = null

    @JavascriptInterface
    fun postMessage(data: String): Boolean {
        // Parsed outside the try, so malformed JSON throws out of postMessage rather than
        // returning false.
        val json = JSONObject(data)
        return try {
            when(json.getInt(BCID_FIELD)) {
                BCID_PAGE_READY_ID -> postMessageListener?.onPageReady()
                BCID_CLOSE_ID -> postMessageListener?.onClose()
            }
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    fun setPostMessageListener(listener: PostMessageListener) {
        postMessageListener = listener
    }

    interface PostMessageListener {
        fun onPageReady()
        fun onClose()
    }
}
