/*
 * Wraps the authentication API so callers make suspend calls without touching the Retrofit layer.
 * One api object is shared by every method, and almost every method passes its argument straight
 * through. Only the email and phone checks build their request bodies here, adding a fixed type
 * tag.
 */
package com.example.core.repositories

import com.example.core.network.ForgotPassRequest
import com.example.core.network.LoginRequest
import com.example.core.network.RegisterRequest
import com.example.core.network.RegisterRequestSpinoloco
import com.example.core.network.RetrofitAuthService
import helpers.EmailValidationRequest
import helpers.PhoneData
import helpers.PhoneValidationRequest

class AuthenticationRepository {
    /**
     * Built once when the repository is constructed, so every call on this instance reuses the
     * same api object.
     */
    private val authService = RetrofitAuthService().api
    sealed class NetworkResult<out T> {
        data class Success<out T>(val data: T) : NetworkResult<T>()
        /**
         * Failure holds no T value, only a NetworkError, so it can stand in for a result of any
         * type.
         */
        data class Failure<out T>(val data: NetworkError) : NetworkResult<T>()
    }

    /**
     * statusCode is -1 when no status is given; overriding message makes it the Throwable's
     * message.
     */
    data class NetworkError(
        val statusCode: Int = -1,
        override val message: String? = null,
    ) : Throwable()


    companion object {
        /**
         * Tags sent with each validation request to mark which kind of value is being checked.
         */
        private const val VALIDATION_EMAIL = "email"
        private const val VALIDATION_PHONE = "phone"
    }


    suspend fun register(registerRequest: RegisterRequest) =
        authService.register(registerRequest)

    suspend fun registerSpinoloco(registerRequest: RegisterRequestSpinoloco) =
        authService.registerSpinoloco(registerRequest)

    suspend fun registerFix(registerRequest: RegisterRequestSpinoloco) =
        authService.registerFix(registerRequest)

    suspend fun resetPassSpinoloco(resetRequest: ForgotPassRequest) =
        authService.resetPassword(resetRequest)

    suspend fun checkCPF(query: String) =
        authService.checkCPF(query)

    suspend fun login(loginRequest: LoginRequest) =
        authService.login(loginRequest)

    suspend fun validateEmail(email: String) =
        authService.validateEmail(request = EmailValidationRequest(email, VALIDATION_EMAIL))

    /**
     * Unlike the email request, the tag comes first and the phone is nested inside PhoneData.
     */
    suspend fun validatePhone(phone: String) =
        authService.validatePhone(
            request = PhoneValidationRequest(
                VALIDATION_PHONE,
                PhoneData(phone = phone)
            )
        )

    suspend fun logout() =
        authService.logout()

    suspend fun getVipLevel() =
        authService.getVipLevel()
}
