/*
 * Holds the app's web and API addresses and performs the login request. userLogin turns the params
 * map into a JSON body, adds the base headers from NetworkHelper and sends a POST asynchronously
 * through OkHttp. The answer comes back only through the completion callback, which runs on
 * OkHttp's callback thread, not on the caller's thread. A successful parse wraps the tokens in a
 * LoginModel, copies the access token into NetworkHelper for later requests, and then reports
 * Success. Every other outcome reports Failure(null).
 */
package com.example.spinoloco.network

import android.content.SharedPreferences
import android.util.Log
import com.example.spinoloco.models.LoginModel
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

    /**
     * Members here are process-wide statics. shared is lateinit, so reading it before something
     * assigns it throws UninitializedPropertyAccessException.
     */
    companion object {

        // Static SharedPreferences instance
        lateinit var shared: SharedPreferences

        // Static Domain and URLs
        val domain =  "https://portal.example/?mobile-app=1"
        /**
         * Host only, with no scheme. The page URLs below read it once, when the companion is
         * initialised, so assigning domainName later does not change them.
         */
        var domainName = "games.example"

        var APIUrl = "https://api.example/"
        var baseUrl = "api.example"
        /**
         * Every page URL carries mobile-app=1&skip-live-chat=0, and some add a tab or modal query
         * before them.
         */
        var sport = "https://$domainName/sport?mobile-app=1&skip-live-chat=0"
        var profile = "https://$domainName/account/balance?mobile-app=1&skip-live-chat=0"
        var promo = "https://$domainName/promotions?tab=Sport&mobileTab=Sport&mobile-app=1&skip-live-chat=0"
        var deposit = "https://$domainName/finance?modal=Cashier&mobile-app=1&skip-live-chat=0"
        var bono = "https://$domainName/account/promotions?tab=All&mobile-app=1&skip-live-chat=0"
        var cartera = "https://$domainName/account/wallet?tab=Transactions&mobile-app=1&skip-live-chat=0"



        // Common Methods
        /**
         * Returns the login URL.
         */
        fun getLogin(): String {
            return APIUrl + "player/crm/login"
        }

        /**
         * Returns at once; the result arrives later through completion. Each value in params
         * becomes a JSON value, for example mapOf("k" to 1) is sent as {"k":1}.
         */
        fun userLogin(
            params: Map<String, Any>,
            completion: (DataWithErrorResult<LoginModel>) -> Unit
        ) {
            val url = getLogin()
            val client = OkHttpClient()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = JSONObject(params).toString().toRequestBody(mediaType)

            val request = Request.Builder()
                .url(url)
                .post(requestBody)

            val headersBuilder = Headers.Builder()
            // add keeps a repeated key as a second header instead of replacing the first.
            for ((key, value) in NetworkHelper.getBaseHeaders()) {
                headersBuilder.add(key, value)
            }

            val headers = headersBuilder.build()
            // headers() replaces the builder's whole header set, so the base headers are the only
            // ones sent.
            val updatedRequest = request.headers(headers).build()

            client.newCall(updatedRequest).enqueue(object : Callback {
                // Network-level errors such as no connection or a timeout end here, with no status
                // code passed on.
                override fun onFailure(call: Call, e: IOException) {
                    // Handle request failure
                    e.printStackTrace()
                    // Completion handler for failure (nullable data and optional error code)
                    completion(DataWithErrorResult.Failure(null))
                }

                override fun onResponse(call: Call, response: Response) {
                    // string() reads and closes the body, so it can be read only once. A null body
                    // makes the JSONObject call below throw, which also ends in Failure.
                    val responseBody = response.body?.string()
                    // Only codes 200..299 count as success. Any other status reports
                    // Failure(null), and the status code and body are dropped.
                    if (response.isSuccessful) {
                        // Handle successful response; a missing body fails in parsing
                        try {
                            val jsonResponse = JSONObject(responseBody)
                            // A reply without an access token throws here and ends in Failure.
                            val accessToken = jsonResponse.getString("accessToken")
                            // optString returns "" when the key is absent, so refreshToken is
                            // never null.
                            val refreshToken = jsonResponse.optString("refreshToken")

                            val responseModel = LoginModel(
                                accessToken = accessToken,
                                refreshToken = refreshToken
                            )

                            // Store the access token for later requests
                            responseModel.accessToken?.let { token ->
                                NetworkHelper.accsess_token = token
                                Log.d("TAG", "response.accessToken.Success")

                            }

                            // Success is reported only after the token has been stored, so the
                            // caller can make authenticated requests from inside completion.
                            completion(DataWithErrorResult.Success(responseModel))
                        } catch (e: Exception) {
                            // Handle parsing error
                            e.printStackTrace()
                            // Completion handler for parsing error

                            completion(
                                DataWithErrorResult.Failure(null)

                            )
                        }
                    } else {
                        // Handle unsuccessful response
                        // Completion handler for unsuccessful response
                        completion(DataWithErrorResult.Failure(null))
                    }
                }
            })
        }
    }
}
