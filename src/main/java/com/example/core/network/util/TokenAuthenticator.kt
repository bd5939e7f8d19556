/*
 * Answers OkHttp authentication challenges by rebuilding the request with a new Authorization
 * header. If the failed request had no such header, it first retries with the stored access token.
 * Otherwise it calls the refresh endpoint on an IO coroutine and blocks until that finishes. On
 * success the new tokens are saved and the request is rebuilt with the new access token. Returning
 * null tells OkHttp to stop and hand back the failed response.
 */
package com.example.core.network.util

import com.example.core.data.UserSharedPreferences
import com.example.core.network.AuthApi
import com.example.core.network.smartico.NetworkServiceProvider
import helpers.RefreshTokenResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

object TokenAuthenticator : Authenticator {
    private const val HEADER_AUTHORIZATION = "Authorization"

    /**
     * Failed refreshes are retried while the counter is below this value. The counter rises on
     * every authenticate call, so the first two calls without success retry and the third gives
     * up.
     */
    private const val MAX_CALL_REFRESH = 3
    private var refreshTokenCounter = 0

    private val crmApi by lazy {
        NetworkServiceProvider.getNetworkServiceWithoutTokenInterceptor(AuthApi::class.java)
    }

    /**
     * Synchronized on the object so concurrent challenges run one at a time and share
     * refreshTokenCounter.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        refreshTokenCounter++
        var newRequest: Request? = null
        // The early return skips the refresh, but the counter has already been incremented and is
        // not reset.
        isAccessTokenValid(response)?.let { return it }
        val job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val refreshTokenResponse = crmApi.refreshToken()
                if (refreshTokenResponse.isSuccessful) {
                    refreshTokenCounter = 0
                    val newTempAccessToken = refreshTokenResponse.body()?.accessToken
                    if (newTempAccessToken != null) {
                        updateTokens(refreshTokenResponse.body())
                        newRequest = buildRequest(response, newTempAccessToken)
                    }
                } else {
                    if (refreshTokenCounter < MAX_CALL_REFRESH) {
                        val newTempAccessToken = refreshTokenResponse.body()?.refreshToken
                        newRequest = buildRequest(response, newTempAccessToken)
                    } else {
                        // When the limit is reached and the server answers 400 or 401, the stored
                        // access token is cleared, and null is returned.
                        if (refreshTokenResponse.code() == 400 || refreshTokenResponse.code() == 401) {
                            // Сбрасываем токен доступа
                            UserSharedPreferences.updateAccessToken("")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // runBlocking holds the OkHttp thread until the coroutine ends. newRequest is read only
        // after join, so the value written on the IO thread is visible here.
        runBlocking {
            job.join() // Ожидание завершения корутины
        }

        return newRequest
    }

    private fun isAccessTokenValid(response: Response): Request? {
        val newTempAccessToken = UserSharedPreferences.accessToken
        // Gives a retry only when the failed request carried no Authorization header and the
        // stored token differs from that missing value. If a header was sent, the caller goes on
        // to refresh.
        return if (newTempAccessToken != response.request.header(HEADER_AUTHORIZATION)
            && response.request.header(HEADER_AUTHORIZATION) == null
        ) {
            buildRequest(response, newTempAccessToken)
        } else {
            null
        }
    }

    /**
     * tempAccessToken.toString() turns null into the text "null" instead of leaving the header
     * out.
     */
    private fun buildRequest(response: Response, tempAccessToken: String?): Request {
        return response.request
            .newBuilder()
            .removeHeader(HEADER_AUTHORIZATION)
            .addHeader(HEADER_AUTHORIZATION, tempAccessToken.toString())
            .build()
    }

    /**
     * Called only after the access token is checked as non-null. A null refresh token throws here,
     * the caller's catch absorbs it, and newRequest stays null. A missing expiresIn is stored as
     * the text "null".
     */
    private fun updateTokens(refreshTokenResponse: RefreshTokenResp?) {
        with(UserSharedPreferences) {
            updateAccessToken(
                refreshTokenResponse?.accessToken!!
            )

            updateRefreshToken(
                refreshTokenResponse?.refreshToken!!
            )

            updateExpDate(
                refreshTokenResponse?.expiresIn?.tokenExpirationDate.toString()
            )
        }
    }

}
