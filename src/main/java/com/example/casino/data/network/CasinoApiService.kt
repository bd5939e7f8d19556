/*
 * Wraps one shared OkHttpClient in static helpers that build a request from a URL, optional
 * headers and parameters, enqueue it and hand back the Call. Parameters come either as a map or as
 * a JSON string. A map becomes a URL query for GET and a form body for POST and PUT. A JSON string
 * is sent as the body. Each helper returns at once, and the result reaches the caller's Callback
 * later on an OkHttp worker thread; the returned Call lets the caller cancel it. Headers from the
 * map are added after the method and body are set.
 */
package com.example.casino.data.network

import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CasinoApiService {

    companion object {

        /**
         * Built once and shared by every helper, so all requests use its connection pool and its
         * 60-second timeouts; a connect or a single read that waits longer fails through the
         * callback's onFailure.
         */
        private var client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        /**
         * Media type for every JSON-string body; the charset makes toRequestBody encode the text
         * as UTF-8.
         */
        private var JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        /**
         * Plain GET with no extra headers: Request.Builder defaults to GET, so only the URL is
         * set.
         */
        fun get(url: String, callback: Callback): Call {
            val request = Request.Builder()
                .url(url)
                .build()
            val call: Call = client.newCall(request)
            call.enqueue(callback)
            return call
        }

        fun get(url: String, headersMap: HashMap<String, String>, callback: Callback): Call {
            val requestBuilder = Request.Builder()
                .url(url)

            // addHeader appends rather than replaces, so a name already on the builder would be
            // sent twice; the map's own keys are distinct.
            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }

            val request = requestBuilder.build()
            val call: Call = client.newCall(request)
            call.enqueue(callback)
            return call
        }

        fun get(
            url: String,
            parameters: HashMap<String, *>,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            // Each key and value is URL-encoded (values through toString), so {a=1, b=2} gives
            // "url?a=1&b=2". Parameter order follows HashMap iteration, and an empty map still
            // leaves a trailing "?".
            val groupedParam = parameters.map {
                "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
            }.joinToString("&")

            val requestBuilder =
                Request.Builder().url("$url?$groupedParam")

            requestBuilder.get()

            // Add custom headers if provided
            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }

            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }

        /**
         * Sends a JSON body with a GET method, which Request.Builder.method refuses directly, so
         * the builder is first set up as POST with the body and its method field is overwritten
         * afterwards.
         */
        fun get(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            val body = parameters.toRequestBody(JSON)

            val requestBuilder =
                Request.Builder()
                    .url(url)
                    .method("POST", body)
            // Make it a GET request by manually setting the method
            val methodField = Request.Builder::class.java.getDeclaredField("method").apply {
                // getDeclaredField needs a field named exactly "method" declared on
                // Request.Builder, or it throws NoSuchFieldException; isAccessible lifts the
                // private access check so set can write it.
                isAccessible = true
            }
            // This sets the method to GET after that check, so the request goes out as GET with
            // the body still attached.
            methodField.set(requestBuilder, "GET")

            // Set the headers (if any)
            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }

            // Build the final request
            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }

        /**
         * Same body-carrying GET as the overload above but without extra headers, so only the
         * body's JSON media type describes the content.
         */
        fun get(url: String, parameters: String, callback: Callback): Call {
            val body = parameters.toRequestBody(JSON)

            val requestBuilder =
                Request.Builder()
                    .url(url)
                    .method("POST", body)
            // Make it a GET request by manually setting the method
            val methodField = Request.Builder::class.java.getDeclaredField("method").apply {
                isAccessible = true
            }
            methodField.set(requestBuilder, "GET")

            // Build the final request
            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }


        /**
         * Form-encoded POST built from the map, with the headers from headersMap added after the
         * body.
         */
        fun post(
            url: String,
            parameters: HashMap<String, *>,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            val formBuilder = FormBody.Builder()

            // Each entry goes through toString, so a null value is sent as the text "null" and
            // {a=1} becomes the body a=1, encoded as application/x-www-form-urlencoded.
            for ((key, value) in parameters) {
                formBuilder.add(key.toString(), value.toString())
            }

            val body = formBuilder.build()

            val requestBuilder = Request.Builder()
                .url(url)
                .post(body)

            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }

            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }


        fun post(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            // The JSON text is sent as given, its escapes included.
            val requestBody = parameters.toRequestBody(JSON)

            val requestBuilder = Request.Builder()
                .url(url)
                .post(requestBody)
            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }
            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }

        /**
         * Same form encoding as the map-based post, sent with PUT instead.
         */
        fun put(
            url: String,
            parameters: HashMap<String, *>,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            val formBuilder = FormBody.Builder()

            for ((key, value) in parameters) {
                formBuilder.add(key.toString(), value.toString())
            }

            val requestBody = formBuilder.build()

            val requestBuilder = Request.Builder()
                .url(url)
                .put(requestBody)

            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }

            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }

        /**
         * JSON-string PUT; the text is sent unchanged as the body with the JSON media type.
         */
        fun put(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            val body = parameters.toRequestBody(JSON)
            val requestBuilder = Request.Builder()
                .url(url)
                .put(body)
            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }
            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }

        /**
         * DELETE with a JSON body; OkHttp accepts a body on DELETE, and an empty string still
         * sends a zero-length body typed as JSON.
         */
        fun delete(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            var body = parameters.toRequestBody(JSON)
            val requestBuilder = Request.Builder()
                .url(url)
                .delete(body)
            for ((key, value) in headersMap) {
                requestBuilder.addHeader(key, value)
            }
            val call: Call = client.newCall(requestBuilder.build())
            call.enqueue(callback)
            return call
        }

    }
}
