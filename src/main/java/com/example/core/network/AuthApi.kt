package com.example.core.network

import com.example.core.data.UserSharedPreferences
import com.example.sport.domain.models.Balance
import helpers.EmailValidationRequest
import helpers.LogoutResponse
import helpers.PhoneValidationRequest
import helpers.RefreshTokenResp
import helpers.RegistrationResponse
import helpers.User
import helpers.ValidationResponse
import helpers.VipLevelResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("player/crm/registration")
    suspend fun register(@Body request: RegisterRequest): Response<RegistrationResponse>

    @POST("player/crm/registration/quick")
    suspend fun registerSpinoloco(@Body request: RegisterRequestSpinoloco): Response<RegistrationResponse>

    @POST("player/crm/registration/fix")
    suspend fun registerFix(@Body request: RegisterRequestSpinoloco): Response<RegistrationResponse>

    @POST("player/crm/reset-password")
    suspend fun resetPassword(@Body request: ForgotPassRequest): Response<ResetPassResponse>

    @GET("player/crm/check-cpf")
    suspend fun checkCPF(@Query("cpf") query: String): Response<CPFResponse>

    @POST("player/crm/login")
    suspend fun login(@Body request: LoginRequest): Response<User>

    /**
     * One path for both checks; the body's type ("email" or "phone") tells them apart.
     */
    @POST("player/crm/validation")
    suspend fun validateEmail(@Body request: EmailValidationRequest): Response<ValidationResponse>

    @POST("player/crm/validation")
    suspend fun validatePhone(@Body request: PhoneValidationRequest): Response<ValidationResponse>

    /**
     * The calls below carry the stored token themselves (the auth client adds none): the default
     * header map is built on every call that omits its own, so it holds the token of that moment.
     */
    @POST("player/crm/logout")
    suspend fun logout(
        @HeaderMap headers: Map<String, String> = tokenHeader(UserSharedPreferences.accessToken)
    ): Response<LogoutResponse>

    @GET("player/crm/vip-level")
    suspend fun getVipLevel(
        @HeaderMap headers: Map<String, String> = tokenHeader(UserSharedPreferences.accessToken)
    ): Response<VipLevelResponse>

    @GET("player/crm/info")
    suspend fun getUserInfo(
        @HeaderMap headers: Map<String, String> = tokenHeader(UserSharedPreferences.accessToken)
    ): Response<User>

    @GET("player/crm/balance")
    suspend fun getBalance(
        @HeaderMap headers: Map<String, String> = tokenHeader(UserSharedPreferences.accessToken)
    ): Response<Balance>

    /**
     * Sends the stored refresh token, not the access token.
     */
    @POST("player/crm/refresh-token")
    suspend fun refreshToken(
        @Body request: RefreshRequest = RefreshRequest(),
        @HeaderMap headers: Map<String, String> = tokenHeader(UserSharedPreferences.refreshToken)
    ): Response<RefreshTokenResp>

    /**
     * Same header name TokenAuthenticator writes: the bare token, no scheme.
     */
    private fun tokenHeader(token: String) = mapOf("Authorization" to token)
}
