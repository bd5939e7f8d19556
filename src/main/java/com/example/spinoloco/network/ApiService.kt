/*
 * Companion-object helpers that build OkHttp requests and queue them on one shared client,
 * returning at once. Each method takes a URL, an optional header map and parameters: a map becomes
 * a query string or a form body, and a String is sent as a JSON body. Every method ends with
 * newCall and enqueue and returns the Call, so the caller can cancel it. The response or failure
 * arrives only through the given Callback, which OkHttp runs on its own worker threads.
 */
package com.example.spinoloco.network

import java.lang.reflect.Field
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiService {
    companion object {
        /**
         * Every method uses this one client, so all requests share its connection pool and
         * dispatcher. A connect, or a wait between reads, longer than 60 seconds ends in
         * Callback.onFailure.
         */
        private var client: OkHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).build()
        /**
         * toMediaTypeOrNull gives null for text it cannot parse. This literal parses, so every
         * JSON body is sent with this Content-Type.
         */
        private var JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

        /**
         * A plain GET with only OkHttp's default headers.
         */
        fun get(url: String, callback: Callback): Call {
            val request : Request = Request.Builder().url(url).get().build()

            val call: Call = client.newCall(request)
            call.enqueue(callback)
            return call
        }

        /**
         * Headers are added in HashMap iteration order, which is unspecified.
         */
        fun get(url: String, headersMap: HashMap<String, String>, callback: Callback): Call {
            val request: Request.Builder = Request.Builder().url(url).get()
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }

            val call: Call = client.newCall(request.build())
            call.enqueue(callback)
            return call
        }

        fun get(
            url: String,
            parameters: HashMap<String, *>,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {

            // For the map {"a" to 1, "b" to "x"} this gives "a=1&b=x"; keys and values are URL-encoded.
            // HashMap iteration order is not fixed, so parameter order may vary.
            val queryString = parameters.map { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }.joinToString(separator = "&")

            val fullUrl = "${url}?${queryString}"

            // url() throws IllegalArgumentException on a malformed URL before any call is made.
            val request: Request.Builder = Request.Builder().url(fullUrl).get()
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }

            val call: Call = client.newCall(request.build())
            call.enqueue(callback)
            return call
        }

        /**
         * Despite the name, this sends the JSON string as the body of a GET request.
         */
        @Throws(IllegalAccessException::class)
        fun get(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {


            val requestBody: RequestBody =
                parameters.toRequestBody(JSON)

            // OkHttp's method() rejects a body on GET, so the builder starts as POST with the body
            // attached.
            val customRequestBuilder: Request.Builder =
                Request.Builder().url(url).method("POST", requestBody)

            // Switch the builder's method to GET while keeping the JSON body
            val methodField: Field = Request.Builder::class.java.getDeclaredField("method")
            methodField.setAccessible(true)
            // The field is set after method() has run its check, so build() gives a GET that still
            // carries the body.
            methodField.set(customRequestBuilder, "GET")


            // These headers are added after the method swap and change neither the method nor the
            // body.
            for ((k, v) in headersMap) {
                customRequestBuilder.addHeader(k, v)
            }

            val call: Call = client.newCall(customRequestBuilder.build())
            call.enqueue(callback)
            return call
        }

        /**
         * The same body-carrying GET as above, with no extra headers.
         */
        @Throws(IllegalAccessException::class)
        fun get(url: String, parameters: String, callback: Callback): Call {

            val requestBody: RequestBody =
                parameters.toRequestBody(JSON)

            val customRequestBuilder: Request.Builder =
                Request.Builder().url(url).method("POST", requestBody)

            // Switch the builder's method to GET while keeping the JSON body
            val methodField: Field = Request.Builder::class.java.getDeclaredField("method")
            methodField.setAccessible(true)
            methodField.set(customRequestBuilder, "GET")


            val call: Call = client.newCall(customRequestBuilder.build())
            call.enqueue(callback)
            return call
        }


        /**
         * Each value goes through toString, so 1 becomes "1" and a null value becomes "null".
         * FormBody URL-encodes both names and values.
         */
        fun post(
            url: String,
            parameters: HashMap<String, *>,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            val bodyBuilder: FormBody.Builder = FormBody.Builder()
            for ((k, v) in parameters) {
                bodyBuilder.add(k, v.toString())
            }

            val formBody: RequestBody = bodyBuilder.build()

            val request: Request.Builder = Request.Builder().url(url).post(formBody)
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }

            val call: Call = client.newCall(request.build())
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
            val formBody: RequestBody =
                parameters.toRequestBody(JSON)

            // The body's media type is JSON, whatever Content-Type appears in headersMap.
            val request: Request.Builder = Request.Builder().url(url).post(formBody)
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }

            val call: Call = client.newCall(request.build())
            call.enqueue(callback)
            return call
        }

        /**
         * The PUT counterpart of the form POST: values are stringified and sent form-encoded.
         */
        fun put(
            url: String,
            parameters: HashMap<String, *>,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {

            val bodyBuilder: FormBody.Builder = FormBody.Builder()

            for ((k, v) in parameters) {
                bodyBuilder.add(k, v.toString())
            }

            val formBody: RequestBody = bodyBuilder.build()
            val request: Request.Builder = Request.Builder().url(url).put(formBody)
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }

            val call: Call = client.newCall(request.build())
            call.enqueue(callback)
            return call
        }

        fun put(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {


            // The string is sent exactly as given; it is not checked to be valid JSON.
            val formBody: RequestBody = parameters.toRequestBody(JSON)

            val request: Request.Builder = Request.Builder().url(url).put(formBody)
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }

            val call: Call = client.newCall(request.build())
            call.enqueue(callback)
            return call
        }

        /**
         * DELETE with a JSON body. An empty string still attaches a zero-length body rather than
         * none.
         */
        fun delete(
            url: String,
            parameters: String,
            headersMap: HashMap<String, String>,
            callback: Callback
        ): Call {
            val formBody: RequestBody = parameters.toRequestBody(JSON)

            val request: Request.Builder = Request.Builder().url(url).delete(formBody)
            for ((k, v) in headersMap) {
                request.addHeader(k, v)
            }


            val call: Call = client.newCall(request.build())
            call.enqueue(callback)
            return call
        }
    }
}
