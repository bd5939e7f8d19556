/*
 * Links a WebView popup page with native code through the same bcid message scheme. When the page
 * reports ready (bcid 1), the stored body JSON is retagged with bcid "3" and posted back into the
 * page with window.postMessage, and the WebView is made visible. A later message with bcid 3
 * triggers onClose instead. body must parse as a JSON object whose params object holds an html
 * string.
 */
package com.example.core.network.smartico.utils

import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

class PostMessagePopUp (val webView: WebView, val body: String) {
    companion object {
        const val SMARTICO_BRIDGE_NAME = "SmarticoBridge"
        private const val BCID_FIELD = "bcid"

        private const val BCID_PAGE_READY_ID = 1
        private const val BCID_CLOSE_ID = 2
    }

    private var postMessageListener: PostMessageListener? = null

    @JavascriptInterface
    fun postMessage(data: String): Boolean {
            Log.d("smarticoPostMessage", data)
            // body is parsed outside the try, so invalid body JSON throws out of postMessage on
            // every call.
            val bodyJson = JSONObject(body)
        return try {
            val dataJson = JSONObject(data)
            val bcid: Int = dataJson.getInt(BCID_FIELD)

            if (bcid == BCID_PAGE_READY_ID) {
                Log.d("smarticoPostCatched", data)
                val editData =  JSONObject()
                val sentData = bodyJson.getJSONObject("params")
                // The id is stored as the string "3", and 3 is also the id handled as close below.
                bodyJson.put(BCID_FIELD, "3")
                sent(bodyJson)
            }

            // A ready message both queues the send and calls onPageReady. Because sent only posts
            // work to the UI thread, onPageReady may run before the script is evaluated.
            when (bcid) {
                BCID_PAGE_READY_ID -> {
                    Log.d("smarticoPostMessage", bcid.toString())
                    postMessageListener?.onPageReady()
                }
                3 -> {
                    Log.d("smarticoPostMessage", bcid.toString())
                    postMessageListener?.onClose()
                }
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

    fun sent(message: JSONObject) {
        // JavascriptInterface calls arrive off the UI thread, so evaluateJavascript and the
        // visibility change are posted onto the WebView's thread.
        webView.post {
            Log.d("smarticoPostSent", message.toString())
            // Throws if params or html is missing, and this runs in the posted block, outside
            // postMessage's try.
            val htmlObject = message.getJSONObject("params").getString("html")
            val paramsObject = message.getJSONObject("params")

            val messageObject = JSONObject()
            messageObject.put("params", htmlObject)
            messageObject.put("bcid", "3")

            // JSONObject.quote wraps the serialized message as a JavaScript string literal, so the
            // page receives a string, sent with target origin '*'.
            val resultString = message.toString()
            val jsMethod = "window.postMessage(${JSONObject.quote(resultString)}, '*');"

            webView.evaluateJavascript(jsMethod, null)
            webView.visibility = View.VISIBLE
        }
    }

    fun formatHtmlString(html: String): String {
        // Escapes double quotes and strips CR and LF; for example, a"b plus newline plus c becomes
        // a\"bc.
        return html.replace("\"", "\\\"").replace("\n", "").replace("\r", "")
    }

    interface PostMessageListener {
        fun onPageReady()
        fun onClose()
    }
}
