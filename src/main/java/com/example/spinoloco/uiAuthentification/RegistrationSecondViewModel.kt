/*
 * Holds the state of the registration form and runs the sign-up, sign-in and sign-out network
 * calls. Field validation results go into one RegisterFieldsStates flow, typed text goes into
 * UIState, and the chosen birth date goes into a nullable Calendar flow that also sets adult
 * status. register sends the form through AuthenticationRepository and then calls login with the
 * same email and password. login stores the tokens, marks the user as logged in, and fills
 * UserRepository's shared profile and balance fields. logout clears the stored session, and every
 * network method reports its result through a callback from viewModelScope.
 */
package com.example.spinoloco.uiAuthentification

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.core.data.UserSharedPreferences
import com.example.core.network.AuthApi
import com.example.core.network.LoginRequest
import com.example.core.network.RegisterRequest
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.UserRepository
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import utils.BirthdateState
import utils.EmailState
import utils.FirstNameState
import utils.PasswordState
import utils.PhoneState
import utils.SurnameState

class RegistrationSecondViewModel : ViewModel() {
    private val repo = AuthenticationRepository()
    /**
     * updateUserState is called on this instance, while userData and userBalancee are set on the
     * UserRepository class itself, so those values are not limited to this ViewModel.
     */
    private val userRepository = UserRepository()
    private val apiService: AuthApi = RetrofitAuthService().api

    /**
     * Birthdate starts as NONE until onCalendarChanged sets VALID or NOT_ADULT; email, phone and
     * password start VALID, and the name states keep RegisterFieldsStates' defaults.
     */
    val _registerFieldsStates =
        MutableStateFlow(
            RegisterFieldsStates(
                birthdateState = BirthdateState.NONE,
                emailState = EmailState.VALID,
                phoneState = PhoneState.VALID,
                passwordState = PasswordState.VALID
            )
        )
    val registerFieldsStates = _registerFieldsStates.asStateFlow()

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Starts at the same cutoff onCalendarChanged computes: 18 years and one day before now. The
     * type is nullable so the reset in onCalendarChanged can emit null.
     */
    private val _calendarFlow = MutableStateFlow<Calendar?>(
        Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
            add(Calendar.DAY_OF_YEAR, -1)
        }
    )
    val calendarFlow: StateFlow<Calendar?> = _calendarFlow.asStateFlow()

    fun onFirstNameValidation(state: FirstNameState){
        _registerFieldsStates.update { it.copy(firstNameState = state) }
    }

    fun onSurnameValidation(state: SurnameState){
        _registerFieldsStates.update { it.copy(surnameState = state) }
    }

    fun onNameChanged(name: String) {
        _uiState.update { it.copy(name = name) }
    }

    fun onSurnameChanged(surname: String) {
        _uiState.update { it.copy(surname = surname) }
    }

    fun onCouponChanged(coupon: String) {
        _uiState.update { it.copy(coupon = coupon) }
    }

    fun onCalendarChanged(calendar: Calendar) {
        // Reset before setting so an equal Calendar still replaces the current value
        _calendarFlow.update { null }
        _calendarFlow.update { calendar }
        // The cutoff is computed on each call. If today is day D, the cutoff is D minus 18 years
        // minus one day, so a birth date exactly 18 years before today falls after the cutoff and
        // gets NOT_ADULT.
        val minBirthDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
            add(Calendar.DAY_OF_YEAR, -1)
        }
        // before compares full instants, including time of day, so a date on the cutoff day whose
        // clock time is later than the cutoff's counts as NOT_ADULT.
        if (minBirthDate.before(calendar)) {
            _registerFieldsStates.update { it.copy(birthdateState = BirthdateState.NOT_ADULT) }
        } else {
            _registerFieldsStates.update { it.copy(birthdateState = BirthdateState.VALID) }
        }
    }

    fun register(
        firstName: String,
        lastName: String,
        password: String,
        birthdayDate: String,
        phone: String,
        email: String,
        onComplete: (Boolean) -> Unit
    ) {
        // birthDate is sent as the caller's string, not taken from calendarFlow.
        val registrationData = RegisterRequest(
            firstName = firstName,
            lastName = lastName,
            password = password,
            birthDate = birthdayDate,
            phone = phone,
            email = email
        )
        viewModelScope.launch {
            try {
                val response = repo.register(registrationData)
                // A null response message is logged as the text "false".
                Log.d("responseFromRegistration", response.message() ?: "false")
                // Registration is followed by a login with the same email and password, and
                // onComplete reports the login outcome, or false when the request itself fails.
                login(
                    password = password,
                    email = email
                ) { success, error ->
                    if (success) {
                        onComplete(true) // Успешная авторизация после регистрации
                    } else {
                        onComplete(false) // Ошибка авторизации
                    }
                }
            } catch (ex: IOException) {
                Log.d("IO", ex.message.toString())
                onComplete(false)
            } catch (ex: HttpException) {
                Log.d("HTTP", ex.message.toString())
                onComplete(false)
            }
        }
    }

    fun login(password: String, email: String, onComplete: (Boolean, String) -> Unit) {
        val loginData = LoginRequest(
            email = email,
            password = password
        )
        viewModelScope.launch {
            try {
                val response = repo.login(loginData)
                Log.d("loginDataResponse", response.toString())
                // For an unsuccessful Retrofit response body() is null, so the token check below
                // fails and no second callback follows.
                if (!response.isSuccessful) {
                    onComplete(false, "Login is not successful")
                }
                Log.d("newUser", response.body().toString())
                val accessToken = response.body()?.accessToken
                val refreshToken = response.body()?.refreshToken
                // If expiresIn or its date is missing, toString on the null value stores the text
                // "null".
                val tokenExpDate =
                    response.body()?.expiresIn?.tokenExpirationDate.toString()
                // The session is stored and onComplete is reached on this path only when both
                // tokens are present.
                if (accessToken != null && refreshToken != null) {
                    UserSharedPreferences.setLoggedInStatus(true)
                    UserSharedPreferences.updateAccessToken(accessToken)
                    UserSharedPreferences.updateRefreshToken(refreshToken)
                    UserSharedPreferences.updateExpDate(tokenExpDate)
                    userRepository.updateUserState(true)
                    // The login body is kept as userData until getUserInfo returns a non-null
                    // body, so a failed profile fetch leaves the login body in place.
                    UserRepository.userData = response.body()
                    // The session is already stored at this point, so an IO or HTTP failure in the
                    // profile or balance fetch still reports true; only the message text differs.
                    try {
                        val dataInfo = apiService.getUserInfo()
                        val info = dataInfo.body()
                        if (info != null) {
                            UserRepository.userData = info
                        }
                        try {
                            val userBalance = apiService.getBalance().body()
                            if (userBalance != null) {
                                // A missing total is stored as the text "null".
                                UserRepository.userBalancee = userBalance.summary?.total.toString()
                            }
                            onComplete(true, "Login successful")
                        } catch (ex: IOException) {
                            onComplete(true, "getBalance successful")
                        } catch (ex: HttpException) {
                            onComplete(true, "Login successful")
                        }
                    } catch (ex: IOException) {
                        onComplete(true, "Login successful")
                    } catch (ex: HttpException) {
                        onComplete(true, "Login successful")
                    }
                }
            } catch (ex: IOException) {
                Log.d("IO", ex.message.toString())
                onComplete(false, "IOException: ${ex.message}")
            } catch (ex: HttpException) {
                Log.d("HTTP", ex.message.toString())
                onComplete(false, "HttpException: ${ex.message}")
            }
        }
    }

    fun logout(onComplete: (Boolean) -> Unit) {
        // A non-2xx logout response does not throw here, so the local session is still cleared.
        // Only an IOException or HttpException leaves the tokens and logged-in status untouched.
        viewModelScope.launch {
            try {
                val responseLogout = repo.logout()
                Log.d("logout", responseLogout.body().toString())
                UserSharedPreferences.updateAccessToken("")
                UserSharedPreferences.updateRefreshToken("")
                UserSharedPreferences.updateExpDate("")
                UserSharedPreferences.setLoggedInStatus(false)
                userRepository.updateUserState(false)
                onComplete(true)
            } catch (ex: IOException) {
                Log.d("IO", ex.message.toString())
                onComplete(false)
            } catch (ex: HttpException) {
                Log.d("HTTP", ex.message.toString())
                onComplete(false)
            }
        }
    }
}
