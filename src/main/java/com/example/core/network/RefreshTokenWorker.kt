/*
 * Refreshes the session through the auth API and reports the outcome as a flow that emits one
 * Boolean. A successful refresh stores the new tokens and expiry in UserSharedPreferences and
 * marks the user state. It then loads user info and balance into UserRepository, and emits true
 * only if both calls finish without an IOException or HttpException.
 */
package com.example.core.network

import com.example.core.data.UserSharedPreferences
import com.example.core.repositories.UserRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class RefreshTokenWorker {
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val apiService: AuthApi = RetrofitAuthService().api
    private val userRepository = UserRepository()

    /**
     * The flow is cold, so the network calls run again on each collection in the collector's
     * context. Exceptions other than IOException or HttpException propagate to the collector.
     */
    fun refreshToken(): Flow<Boolean> = flow {
        try {
            val response = apiService.refreshToken()
            if (response.isSuccessful) {
                val refreshTokenResp = response.body()
                if (refreshTokenResp != null) {
                    UserSharedPreferences.updateRefreshToken(refreshTokenResp.refreshToken)
                    UserSharedPreferences.updateAccessToken(refreshTokenResp.accessToken)
                    UserSharedPreferences.updateExpDate(
                        refreshTokenResp.expiresIn.refreshTokenExpirationDate.toString()
                    )

                    // The user state becomes true before user info and balance load, so it stays
                    // true even when a later call fails and false is emitted.
                    userRepository.updateUserState(true)

                    try {
                        val userResponse = apiService.getUserInfo()
                        // A null body is skipped, and the balance request still runs.
                        userResponse.body()?.let { user ->
                            UserRepository.userData = user
                        }
                        try {
                            val userBalanceResponse = apiService.getBalance()
                            // If summary or total is null, the stored text is "null".
                            userBalanceResponse.body()?.let { balance ->
                                UserRepository.userBalancee = balance.summary?.total.toString()
                            }
                            emit(true)
                        } catch (e: IOException) {
                            emit(false)
                        } catch (e: HttpException) {
                            emit(false)
                        }
                    } catch (e: IOException) {
                        emit(false)
                    } catch (e: HttpException) {
                        emit(false)
                    }
                }else {
                    emit(false)
                }
            } else {
                emit(false)
            }
        } catch (e: IOException) {
            emit(false)
        } catch (e: HttpException) {
            emit(false)
        }
    }
}
