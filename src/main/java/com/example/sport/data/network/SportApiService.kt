/*
 * Wraps one shared OkHttp client in static helpers that send GET, POST, PUT and DELETE requests
 * asynchronously. Each helper builds a Request from a URL, an optional body and an optional header
 * map. It enqueues the request and returns the Call at once, so the caller can cancel it, and the
 * outcome arrives later through the given Callback on an OkHttp worker thread. A map body goes out
 * as a URL-encoded form and a string body as UTF-8 JSON.
 */
package com.example.sport.data.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class SportApiService {

        companion object {

            /**
             * Every helper shares this client, so all requests use one connection pool and the
             * 60-second connect and read limits, while the other timeouts keep OkHttp's defaults.
             */
            private var client: OkHttpClient =
                OkHttpClient.Builder().connectTimeout(60 /* this timeout value in second */, TimeUnit.SECONDS)
                    .readTimeout(60 /* this timeout value in second */, TimeUnit.SECONDS).build()

            /**
             * Tags each string body as JSON, and toRequestBody encodes the string with the UTF-8
             * charset named here.
             */
            private var JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

            /**
             * The request is only enqueued, so the returned Call may still be running after this
             * returns.
             */
            fun get(url: String, callback: Callback): Call {
                val request: Request =
                    Request.Builder()
                        .url(url).get()
                        .build()
                val call = client.newCall(request)
                call.enqueue(callback)
                return call
            }

            fun get(url: String, headersMap: HashMap<String, String>, callback: Callback): Call {
                val request: Request.Builder =
                    Request.Builder()
                        .url(url).get()

                // addHeader appends rather than replaces, and headers go out in the HashMap's
                // iteration order.
                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }

                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * The query string is appended after a "?". Pairs follow the HashMap's iteration
             * order, and URLEncoder turns a space into "+", so {q="a b"} gives "url?q=a+b".
             */
            fun get(url: String, parameters: HashMap<String, *>, headersMap: HashMap<String, String>, callback: Callback): Call {
                // Keys and values are URL-encoded. For example, {a=1, b=x} gives "url?a=1&b=x". An
                // empty map leaves a trailing "?", and a null value is sent as "null".
                val paramsString = parameters.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
                val request: Request.Builder =
                    Request.Builder()
                        .url("$url?$paramsString").get()

                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            // Builds a POST request with a body, then switches its method to GET via reflection
            @Throws(IllegalAccessException::class)
            fun get(url: String, parameters: String, headersMap: HashMap<String, String>, callback: Callback): Call {
                val body: RequestBody = parameters.toRequestBody(JSON)
                // The body is attached under POST because the builder's method() rejects a body
                // for GET, and setting the field afterwards skips that check.
                val request: Request.Builder =
                    Request.Builder()
                        .url(url).method("POST", body)
                // Overwriting the builder's method field makes the request go out as GET with the
                // body attached.
                val methodField = Request.Builder::class.java.getDeclaredField("method")
                // Field.set throws IllegalAccessException on a field it may not access, which is
                // the exception this method declares.
                methodField.isAccessible = true
                methodField.set(request, "GET")
                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * This overload follows the same reflection path as the one above but adds no headers.
             * getDeclaredField throws NoSuchFieldException if the builder class has no field of
             * that name.
             */
            @Throws(IllegalAccessException::class)
            fun get(url: String, parameters: String, callback: Callback): Call {
                val body: RequestBody = parameters.toRequestBody(JSON)
                val request: Request.Builder =
                    Request.Builder()
                        .url(url).method("POST", body)
                val methodField = Request.Builder::class.java.getDeclaredField("method")
                methodField.isAccessible = true
                methodField.set(request, "GET")
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * Sends the map as an application/x-www-form-urlencoded body, so {a=1} yields the body
             * "a=1". FormBody encodes each name and value, and a null value goes out as the text
             * "null".
             */
            fun post(url: String, parameters: HashMap<String, *>, headersMap: HashMap<String, String>, callback: Callback): Call {
                val builder = FormBody.Builder()
                for ((key, value) in parameters) {
                    builder.add(key.toString(), value.toString())
                }

                val formBody: RequestBody = builder.build()

                val request: Request.Builder =
                    Request.Builder()
                        .url(url)
                        .post(formBody)

                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * The string is not parsed or checked here, so malformed JSON still goes out
             * unchanged.
             */
            fun post(url: String, parameters: String, headersMap: HashMap<String, String>, callback: Callback): Call {
                // The JSON text is sent as given, its escapes included.
                val body: RequestBody = parameters.toRequestBody(JSON)
                val request: Request.Builder =
                    Request.Builder()
                        .url(url)
                        .post(body)
                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * Uses the same form encoding as the map post, sent with PUT; an empty map gives an
             * empty form body.
             */
            fun put(url: String, parameters: HashMap<String, *>, headersMap: HashMap<String, String>, callback: Callback): Call {
                val builder = FormBody.Builder()
                for ((key, value) in parameters) {
                    builder.add(key.toString(), value.toString())
                }

                val formBody: RequestBody = builder.build()

                val request: Request.Builder =
                    Request.Builder()
                        .url(url)
                        .put(formBody)
                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * Sends the JSON string as a PUT body, built the same way as the string post.
             */
            fun put(url: String, parameters: String, headersMap: HashMap<String, String>, callback: Callback): Call {
                val body: RequestBody = parameters.toRequestBody(JSON)
                val request: Request.Builder =
                    Request.Builder()
                        .url(url)
                        .put(body)
                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }

            /**
             * The builder allows a body on DELETE through delete(body), so no reflection is needed
             * here.
             */
            fun delete(url: String, parameters: String, headersMap: HashMap<String, String>, callback: Callback): Call {
                val body: RequestBody = parameters.toRequestBody(JSON)
                val request: Request.Builder =
                    Request.Builder()
                        .url(url)
                        .delete(body)
                for ((key, value) in headersMap) {
                    request.addHeader(key, value)
                }
                val call = client.newCall(request.build())
                call.enqueue(callback)
                return call
            }
    }
}
