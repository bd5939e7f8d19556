/*
 * Logs a player in. The given parameters become a JSON object, which is posted to the login URL
 * with the base headers, and the reply is turned into a LoginModel. On success the access token is
 * stored in CasinoNetworkHelper before the completion gets Success, so code reacting to the result
 * can already read it. Every failure reaches the completion as Failure with a null error, whether
 * it comes from the network, the status or parsing. The completion runs on OkHttp's callback
 * thread, not the main thread.
 */
package com.example.casino.data.network

import android.content.SharedPreferences
import android.util.Log
import com.example.casino.domain.models.LoginModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class RequestHelper {
    companion object {

        /**
         * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var shared: SharedPreferences
        val domain = "https://frontend.sample-host.example/?mobile-app=1"
        var APIUrl = "https://backend.sample-host.example/"

        var baseUrl = "backend.sample-host.example"

        val login get() = "${APIUrl}player/crm/login"

        fun userLogin(
            params: Map<String, Any?>,
            completion: (DataWithErrorResult<LoginModel>) -> Unit
        ) {
            // A fresh client for each call, not CasinoApiService's shared one, so OkHttp's default
            // 10-second timeouts apply.
            val client = OkHttpClient()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = JSONObject(params).toString().toRequestBody(mediaType)

            val request = Request.Builder()
                .url(login)
                .post(requestBody)

            // Add custom headers
            val headersBuilder = Headers.Builder()
            for ((key, value) in CasinoNetworkHelper.getBaseHeaders()) {
                headersBuilder.add(key, value)
            }
            // headers() replaces every header on the builder with this set.
            request.headers(headersBuilder.build())

            val call = client.newCall(request.build())
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    completion(DataWithErrorResult.Failure(null))
                }

                override fun onResponse(call: Call, response: Response) {

                    // The body can be read only once, so it is kept as text before any other
                    // check.
                    val responseData = response.body?.string()
                    if (response.isSuccessful) {
                        try {
                            // A missing body becomes an empty string, which JSONObject rejects, so
                            // the case ends in the catch below.
                            val jsonObject = JSONObject(responseData ?: "")
                            // A reply without an access token throws here and ends in Failure.
                            val loginModel = LoginModel(
                                accessToken = jsonObject.getString("accessToken"),
                                refreshToken = jsonObject.optString("refreshToken")
                            )
                            loginModel.accessToken?.let {
                                CasinoNetworkHelper.accsess_token = it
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
