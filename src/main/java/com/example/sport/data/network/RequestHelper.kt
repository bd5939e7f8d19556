/*
 * Sends a login request as JSON and reports the outcome through a callback. userLogin turns the
 * parameter map into a JSON body, adds the base headers from SportNetworkHelper and posts to the
 * login URL on a new OkHttp client. The reply is handled later on an OkHttp worker thread, not the
 * caller's thread. On success the parsed access token is stored in
 * SportNetworkHelper.accsess_token before the callback receives Success. Every failure path passes
 * Failure with a null error.
 */
package com.example.sport.data.network

import android.content.SharedPreferences
import android.util.Log
import com.example.sport.domain.models.LoginModel
import org.json.JSONObject
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class RequestHelper {

        companion object {
            /**
             * Must be assigned before its first read, or Kotlin throws
             * UninitializedPropertyAccessException.
             */
            lateinit var shared: SharedPreferences
            val domain = "https://portal.example/?mobile-app=1"
            var APIUrl = "https://backend.example/"
            var baseUrl = "backend.example"
            /**
             * This is a getter, so it rebuilds the URL from APIUrl on each read, and changing
             * APIUrl moves every later login.
             */
            val login: String get() = APIUrl + "player/crm/login"

            fun userLogin(params: Map<String, Any>, completion: (DataWithErrorResult<LoginModel>) -> Unit) {
                val client = OkHttpClient()
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                // Nested maps and collections in params become nested JSON objects and arrays.
                val jsonObject = JSONObject(params)
                val requestBody = jsonObject.toString().toRequestBody(mediaType)

                val requestBuilder = Request.Builder()
                    .url(login)
                    .post(requestBody)

                val headersBuilder = Headers.Builder()
                for ((key, value) in SportNetworkHelper.getBaseHeaders()) {
                    headersBuilder.add(key, value)
                }

                // headers() replaces whatever the builder held with this set, so the base headers
                // are the only ones set here.
                val request = requestBuilder.headers(headersBuilder.build()).build()

                client.newCall(request).enqueue(object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        e.printStackTrace()
                        // No ErrorModel is built, so the caller cannot tell a network error from a
                        // rejected login.
                        completion(DataWithErrorResult.Failure(null))
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        val responseBody = response.body?.string()
                        if (response.isSuccessful) {
                            try {
                                // A null body throws here through !!, and the catch below turns it
                                // into Failure.
                                val json = JSONObject(responseBody!!)
                                // A reply without an access token throws here and ends in Failure.
                                val loginModel = LoginModel(
                                    accessToken = json.getString("accessToken"),
                                    refreshToken = json.optString("refreshToken")
                                )
                                loginModel.accessToken?.let {
                                    SportNetworkHelper.accsess_token = it
                                    Log.d("TAG", "response.accessToken.Success")
                                }

                                completion(DataWithErrorResult.Success(loginModel))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                completion(DataWithErrorResult.Failure(null))
                            }
                        } else {
                            completion(DataWithErrorResult.Failure(null))
                        }
                    }
                })
            }


    }
}
