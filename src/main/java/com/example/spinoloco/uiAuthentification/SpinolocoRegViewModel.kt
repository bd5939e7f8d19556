/*
 * Runs the registration, login, logout and password-reset requests for the auth screens, and keeps
 * per-field validation states in a StateFlow the UI observes. Each network method starts a
 * coroutine in viewModelScope and reports its outcome through an onComplete callback, except the
 * email check, which writes its result into the field state. register builds the request, sends it
 * and then hands off to login. login saves the tokens, initial letter and VIP level in
 * UserSharedPreferences and profile and balance in UserRepository statics, and logout clears the
 * tokens and login flag.
 */
package com.example.spinoloco.uiAuthentification

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.core.data.UserSharedPreferences
import com.example.core.network.AddressDto
import com.example.core.network.ForgotPassRequest
import com.example.core.network.LoginRequest
import com.example.core.network.RegisterRequestSpinoloco
import com.example.core.network.RetrofitAuthService
import com.example.core.network.smartico.SmarticoSocketService
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.UserRepository
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import helpers.isEmailValidReturnsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import utils.EmailState
import utils.PasswordState
import utils.PhoneState
import java.io.IOException

class SpinolocoRegViewModel : ViewModel() {

    private val repo = AuthenticationRepository()
    private val userRepository = UserRepository()
    private val apiService = RetrofitAuthService().api
    private val smarticoSocketService by lazy { SmarticoSocketService }
    /**
     * The private MutableStateFlow is exposed read-only below; each write goes through update with
     * copy, which changes one field and keeps whatever the other fields hold at that moment.
     */
    private val _fieldsState = MutableStateFlow(SpinolocoRegFieldState())
    val fieldsState = _fieldsState.asStateFlow()

    /**
     * Each of these three setters replaces a single field and leaves the other validation states
     * as they are.
     */
    fun onEmailValidationState(state: EmailState) =
        _fieldsState.update { it.copy(emailState = state) }

    fun onPhoneValidationState(state: PhoneState) =
        _fieldsState.update { it.copy(phoneState = state) }

    fun onPasswordValidationState(state: PasswordState) =
        _fieldsState.update {
            it.copy(passwordState = state)
        }

    /**
     * Local format check only; emailNetworkValidation asks the server about the same address.
     */
    fun onValidateEmail(email: String) =
        onEmailValidationState(email.isEmailValidReturnsState())

    fun emailNetworkValidation(email: String) {
        viewModelScope.launch {
            try {

                val response = repo.validateEmail(email).body()
                Log.d("responseFromEmailValidation", response.toString())
                // A null body and success == false both become DUPLICATE; an IO or HTTP exception
                // leaves emailState unchanged.
                if (response?.success == true) {
                    _fieldsState.update { it.copy(emailState = EmailState.VALID) }
                } else {
                    _fieldsState.update { it.copy(emailState = EmailState.DUPLICATE) }
                }
            } catch (e: IOException) {
                Log.d("IO", e.message.toString())
            } catch (e: HttpException) {
                Log.d("HTTP", e.message.toString())
            }
        }
    }

    fun register(
        password: String,
        email: String,
        currency: String,
        location: String,
        language: String,
        sessionId: String?,
        onComplete: (Boolean) -> Unit
    ) {
        // The same location string fills both the address country and the citizenship.
        val address = AddressDto(countryIso = location)
        val registerForm = RegisterRequestSpinoloco(
            address = address,
            citizenship = location,
            currency = currency,
            email = email,
            language = language,
            password = password,
            sessionId = sessionId
        )

        viewModelScope.launch {
            try {
                // The registration outcome is only logged; the callback reports the login that
                // follows, which runs whatever status the registration returned. A failed request
                // reports false.
                val response = repo.registerSpinoloco(registerForm).errorBody()
                Log.d("responseFromRegistration", "${response}")
                // login starts its own coroutine and catches its own IO and HTTP errors, so from
                // here on onComplete is called by login.
                login(password, email, onComplete)
            } catch (e: IOException) {
                Log.d("IO", e.message.toString())
                onComplete(false)
            } catch (e: HttpException) {
                Log.d("HTTP", e.message.toString())
                onComplete(false)
            }
        }
    }

    fun login(password: String, email: String, onComplete: (Boolean) -> Unit) {
        val loginForm =
            LoginRequest(email = email, password = password)
        viewModelScope.launch {
            try {
                val response = repo.login(loginForm)
                if (!response.isSuccessful){
                    onComplete(false)
                }
                val user = response.body()
                val token = user?.accessToken
                val refreshToken = user?.refreshToken
                // Kotlin's toString on null gives the text "null", so with no expiresIn the stored
                // expiry is "null".
                val expDate = user?.expiresIn?.tokenExpirationDate.toString()
                // Without both tokens the coroutine ends here, before anything is written to
                // UserSharedPreferences.
                if (token == null || refreshToken == null)
                    return@launch

                // The initial comes from the first name, or from the nickname when the first name
                // is null or blank; with neither, it is empty.
                val firstName = user?.firstName
                if (!firstName.isNullOrBlank()) {
                    UserSharedPreferences.setInitialLetter(firstName.first().toString())
                } else {
                    UserSharedPreferences.setInitialLetter(user?.nickName.orEmpty().take(1))
                }
                // Tokens and the login flag are saved before the VIP call, so an IO or HTTP
                // failure there reaches the outer catch and reports false with these values
                // already stored.
                UserSharedPreferences.setLoggedInStatus(true)
                UserSharedPreferences.updateAccessToken(token)
                UserSharedPreferences.updateRefreshToken(refreshToken)
                UserSharedPreferences.updateExpDate(expDate)
                val vipLevel = repo.getVipLevel().body()
                Log.d("vipStatusApi", vipLevel?.vipLevel.toString())
                // A null body or a null level stores 0.
                UserSharedPreferences.setVipStatus(vipLevel?.vipLevel?:0)

                userRepository.updateUserState(true)
                // userData starts as the login response and is replaced only when the user-info
                // call returns a non-null body.
                UserRepository.userData = response.body()
                // Failing to refresh the profile or balance doesn't fail the login
                try {
                    val userInfo = apiService.getUserInfo().body()
                    if (userInfo != null) {
                        UserRepository.userData = userInfo
                    }
                    try {
                        val balance = apiService.getBalance().body()
                        if (balance != null) {
                            // A missing summary or total is stored as the text "null"; a null body
                            // keeps the previous balance.
                            UserRepository.userBalancee = balance.summary?.total.toString()
                        }
                        // Every path inside these nested tries, success or IO or HTTP failure,
                        // reports true.
                        onComplete(true)
                    } catch (e: IOException) {
                        onComplete(true)
                    } catch (e: HttpException) {
                        onComplete(true)
                    }
                } catch (e: IOException) {
                    onComplete(true)
                } catch (e: HttpException) {
                    onComplete(true)
                }
            } catch (e: IOException) {
                Log.d("IO", e.message.toString())
                onComplete(false)
            } catch (e: HttpException) {
                Log.d("HTTP", e.message.toString())
                onComplete(false)
            }
        }
    }

    /**
     * Local logout runs only when the request returns without an exception; the HTTP status is not
     * checked, so an error response still clears the tokens.
     */
    fun logout(onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val response = repo.logout()
                Log.d("logout", response.body().toString())
                // Empty strings are written for the token and expiry, and the login flag is set to
                // false.
                UserSharedPreferences.updateAccessToken("")
                UserSharedPreferences.updateRefreshToken("")
                UserSharedPreferences.updateExpDate("")
                UserSharedPreferences.setLoggedInStatus(false)
                userRepository.updateUserState(false)
                onComplete(true)
            } catch (e: IOException) {
                Log.d("IO", e.message.toString())
                onComplete(false)
            } catch (e: HttpException) {
                Log.d("HTTP", e.message.toString())
                onComplete(false)
            }
        }
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // With no default region, libphonenumber needs the number in international form with a
            // leading '+'; a number without it throws NumberParseException, and the method returns
            // false.
            val numberProto = phoneUtil.parse(phoneNumber, null) // The second parameter is the default region.
            return phoneUtil.isValidNumber(numberProto)
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        return false
    }

    fun resetPassword(email: String, onComplete: (Boolean) -> Unit) {
        val reset = ForgotPassRequest(email)
        viewModelScope.launch {
            try {
                val response = repo.resetPassSpinoloco(reset)
                // The callback depends only on the HTTP status; the body is not used for the
                // result.
                if (response.isSuccessful) {
                    onComplete.invoke(true)
                } else {
                    onComplete.invoke(false)
                }
                val msg = response.body()
            } catch (e: IOException) {
                Log.d("IO", e.message.toString())
                onComplete.invoke(false)
            } catch (e: HttpException) {
                Log.d("HTTP", e.message.toString())
                onComplete.invoke(false)
            }
        }
    }


    companion object {
        private const val MSG_DOMAIN_BLACK_LIST = "black list"
        private const val MSG_INVALID_DOMAIN = "Invalid domain"
        private const val MSG_INVALID_PHONE = "Invalid phone"
        private const val MSG_INVALID_EMAIL = "Invalid email"
        private const val MSG_DUPLICATE = "duplicate"
        private const val MSG_INVALID = "Invalid"
    }

}
