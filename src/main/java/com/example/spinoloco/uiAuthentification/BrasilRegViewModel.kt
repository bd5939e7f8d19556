/*
 * Holds the field-validation state and the network calls behind a sign-up and login flow. Three
 * state flows collect validation results: registerFieldsStates for names and birthdate,
 * fieldsState for email, phone and password, and brasilRegFieldsState for CPF, birthdate and first
 * name. Each setter replaces one property through update with copy, so concurrent writers never
 * lose each other's other fields. The CPF, phone and email checks run in viewModelScope and write
 * their verdict into those flows, while an IOException or HttpException is only logged and leaves
 * the previous verdict in place. register chains into the two-argument login, which saves tokens,
 * VIP level and user data in UserSharedPreferences and UserRepository before calling back; logout
 * clears the stored tokens again.
 */
package com.example.spinoloco.uiAuthentification

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.core.data.UserSharedPreferences
import com.example.core.network.AddressDto
import com.example.core.network.AuthApi
import com.example.core.network.LoginRequest
import com.example.core.network.RegisterRequest
import com.example.core.network.RegisterRequestSpinoloco
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.UserRepository
import com.example.spinoloco.main.ui.auth.BrasilRegFirstState
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import helpers.isEmailValidReturnsState
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import utils.BirthdateState
import utils.CPFState
import utils.EmailState
import utils.FirstNameState
import utils.PasswordState
import utils.PhoneState
import utils.SurnameState

class BrasilRegViewModel  : ViewModel(){
    /**
     * repo serves register, login, validation and logout calls; apiService is used only after a
     * login succeeds, to reload user info and balance.
     */
    private val repo = AuthenticationRepository()
    private val userRepository = UserRepository()
    private val apiService: AuthApi = RetrofitAuthService().api
    /**
     * Public and mutable, so callers outside the class can write to it as well. It starts with
     * birthdate NONE and phone, email and password VALID; the other properties keep the defaults
     * of RegisterFieldsStates.
     */
    val _registerFieldsStates =
        MutableStateFlow(
            RegisterFieldsStates(
                birthdateState = BirthdateState.NONE,
                phoneState = PhoneState.VALID,
                emailState = EmailState.VALID,
                passwordState = PasswordState.VALID
            )
        )

    val registerFieldsStates: StateFlow<RegisterFieldsStates> = _registerFieldsStates.asStateFlow()


    /**
     * Receives email and password results from the setters below and phone and email results from
     * the network checks, all in one flow.
     */
    private val _fieldsState = MutableStateFlow<SpinolocoRegFieldState>(SpinolocoRegFieldState())
    val fieldsState = _fieldsState.asStateFlow()


    //Logika dla BrasilRegister
    val _brasilRegFieldsState = MutableStateFlow<BrasilRegFirstState>(BrasilRegFirstState(birthdateState = BirthdateState.NONE, CPFState.NONE, FirstNameState.NONE))
    /**
     * Starts with birthdate, CPF and first name all NONE; onNetworkCheckCPF fills cpfState through
     * onCPFValidation.
     */
    val brasilRegFieldsState = _brasilRegFieldsState.asStateFlow()
    fun onCPFValidation(state: CPFState){
        _brasilRegFieldsState.update {
            it.copy(cpfState = state)
        }
    }

    fun onBirthdayValidation(state: BirthdateState){
        _brasilRegFieldsState.update {
            it.copy(birthdateState = state)
        }
    }

    fun onNameValidation(state: FirstNameState){
        _brasilRegFieldsState.update {
            it.copy(firstNameState = state)
        }
    }

    /**
     * Writes to fieldsState, not registerFieldsStates, even though registerFieldsStates also has
     * an email state.
     */
    fun onEmailValidationState(state: EmailState) =
        _fieldsState.update {
            it.copy(emailState = state)
        }

    fun onPasswordValidationState(state: PasswordState) =
        _fieldsState.update {
            it.copy(passwordState = state)
        }

    /**
     * Unlike the email and password setters, first name and surname go to registerFieldsStates.
     */
    fun onFirstNameValidation(state: FirstNameState) =
        _registerFieldsStates.update {
            it.copy(firstNameState = state)
        }


    fun onSurnameValidation(state: SurnameState) =
        _registerFieldsStates.update {
            it.copy(surnameState = state)
        }

    /**
     * The flow is nullable, but every update uses ?.copy, so a null value would simply stay null;
     * only UIState() is ever assigned here.
     */
    private val _uiState = MutableStateFlow<UIState?>(UIState())
    val uiState = _uiState.asStateFlow()

    fun onNameChanged(name: String) = _uiState.update {it?.copy(name = name) }

    fun onSurnameChanged(surname: String) = _uiState.update {it?.copy(surname = surname)}
    fun onCouponChanged(coupon: String)= _uiState.update {it?.copy(coupon = coupon)}



    /**
     * The default picker value is today minus 18 years minus one day, the same cutoff that
     * onCalendarChanged checks against, so the preset date counts as adult.
     */
    private val _calendarFlow = MutableStateFlow<Calendar?>(
        Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
            add(Calendar.DAY_OF_YEAR, -1)
        }
    )
    val calendarFlow: StateFlow<Calendar?> = _calendarFlow.asStateFlow()

    fun onCalendarChanged(calendar: Calendar) {
        // Emitting null first forces collectors to see a new value even when the new Calendar
        // equals the old one, because StateFlow drops an update that is equal to the current
        // value.
        _calendarFlow.update { null }
        _calendarFlow.update { calendar }
        // The cutoff is taken from the current instant, time of day included, so the comparison is
        // against an exact moment and not just a calendar day.
        val before18 = Calendar.getInstance()
        before18.apply {
            add(Calendar.YEAR, -18)
            add(Calendar.DAY_OF_YEAR, -1)
        }

        // A birthdate after the cutoff is NOT_ADULT, and one at or before it is VALID; for
        // example, a pick one day later than the cutoff gives NOT_ADULT, and a pick on the cutoff
        // day before that moment gives VALID.
        val birthDateState: BirthdateState =
            if (before18.before(calendar)) {
                BirthdateState.NOT_ADULT
            } else {
                BirthdateState.VALID
            }
        // The result goes to registerFieldsStates only. brasilRegFieldsState gets its birthdate
        // through onBirthdayValidation.
        _registerFieldsStates.update {
            it.copy(birthdateState = birthDateState)
        }
    }

    /**
     * Registers, then logs in with the same email and password. Login runs whatever status code
     * the register call returns. Only an IOException or HttpException stops it, and then
     * onComplete gets false.
     */
    fun register(
        firstName: String,
        lastName: String,
        password: String,
        birthdayDate: String,
        phone: String,
        email: String,
        onComplete: (Boolean) -> Unit,
    ) {
        val registerApiRequest =
            RegisterRequest(
                firstName = firstName,
                lastName = lastName,
                password = password,
                birthDate = birthdayDate,
                phone = phone,
                email = email
            )
        viewModelScope.launch {
            try {
                val response = repo.register(registerApiRequest)
                response.message()
                // The login message is dropped, and only its success flag reaches onComplete.
                login(password, email) {
                   success, message ->  if (success) onComplete(true) else onComplete(false)
                }
            } catch (ex: IOException) {
                Log.d("IO", "${ex.message}")
                onComplete(false)
            } catch (ex: HttpException) {
                Log.d("HTTP", "${ex.message}")
                onComplete(false)
            }
        }
    }

    /**
     * This overload reports a message with the flag; register uses it, and it never stores the
     * user id or the initial letter, which the one-argument login does.
     */
    fun login(password: String, email: String, onComplete: (Boolean, String) -> Unit) {
        val appLoginRequest = LoginRequest(password = password, email = email)
        viewModelScope.launch {
            try {
                val response = repo.login(appLoginRequest)

                // A non-2xx status ends the coroutine here, so no tokens or flags are written.
                if (!response.isSuccessful) {
                    onComplete(false, "Login is not successful")
                    return@launch
                }

                val accessToken = response.body()?.accessToken
                val refreshToken = response.body()?.refreshToken
                // toString on a missing expiresIn or tokenExpirationDate yields the text "null",
                // and that text is what gets stored.
                val expirationDate = response.body()?.expiresIn?.tokenExpirationDate.toString()

                // Both tokens must be present; with either one missing nothing is saved and the
                // call reports failure at the else branch.
                if (accessToken != null && refreshToken != null) {
                    // Speicherung in SharedPreferences
                    UserSharedPreferences.setLoggedInStatus(true)
                    UserSharedPreferences.updateAccessToken(accessToken)
                    UserSharedPreferences.updateRefreshToken(refreshToken)
                    UserSharedPreferences.updateExpDate(expirationDate)

                    // VIP-Status abrufen
                    val vipStatusApi = repo.getVipLevel()
                    val vipStatus = vipStatusApi.body()?.vipLevel
                    Log.d("vipStatusApi", vipStatus.toString())
                    // A missing body or vipLevel is stored as VIP level 0.
                    UserSharedPreferences.setVipStatus(vipStatus ?: 0)
                    // Aktuallisierung der User Status und User Authistifizierung
                    userRepository.updateUserState(true)

                    // Nutzerdaten setzen
                    UserRepository.userData = response.body()
                    // Fehler beim Laden von Nutzerdaten oder Kontostand lassen den Login trotzdem gelingen
                    try {
                        // The profile from the login body stays in place unless this call returns
                        // a non-null body.
                        val currentUserData = apiService.getUserInfo().body()
                        if (currentUserData != null) {
                            UserRepository.userData = currentUserData
                        }
                        try {
                            val currentUserBalance = apiService.getBalance().body()
                            if (currentUserBalance != null) {
                                // The balance is kept as text; a null summary or total becomes the
                                // string "null".
                                UserRepository.userBalancee = currentUserBalance.summary?.total.toString()
                            }

                            // Erfolgreiche Log-in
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
                } else {
                    onComplete(false, "Login is not successful")
                }
            } catch (ex: IOException) {
                Log.d("IO", "${ex.message}")
                onComplete(false, "IOException: ${ex.message}")
            } catch (ex: HttpException) {
                Log.d("HTTP", "${ex.message}")
                onComplete(false, "HttpException: ${ex.message}")
            }
        }
    }

    /**
     * Any HTTP status outside 2xx counts as INVALID, while an exception leaves cpfState unchanged.
     */
    fun onNetworkCheckCPF(query: String){
        viewModelScope.launch {
            try {
                val responseCPF = repo.checkCPF(query)
                val cpfState = if (responseCPF.isSuccessful) CPFState.VALID else CPFState.INVALID
                onCPFValidation(cpfState)
            } catch (ex: IOException){
                Log.d("IO", "${ex.message}")
            }
            catch (ex: HttpException){
                Log.d("HTTP","${ex.message}")
            }
        }

    }

    fun phoneNetworkValidation(phoneNumber: String) {
        // Runs on Dispatchers.IO, because the libphonenumber parse in isValidPhoneNumber and the
        // network call both block; StateFlow.update can be called from any thread.
        viewModelScope.launch (Dispatchers.IO) {
            try {
                // Local validation comes first, so a malformed number is marked INVALID without
                // any request being sent.
                if (!isValidPhoneNumber(phoneNumber)) {
                    _fieldsState.update {
                        it.copy(phoneState = PhoneState.INVALID)
                    }
                    return@launch
                }

                val response = repo.validatePhone(phoneNumber)
                var state : PhoneState = PhoneState.VALID
                val resultOfValidation = response.body()?.success ?: false
                val answerToTheRequest = response.message()
                Log.d(
                    "responseFromPhoneValidation",
                    "${response} ${answerToTheRequest}"
                )

                // Retrofit gives a null body for a non-2xx response, so a failed request and an
                // explicit success of false both end as DUPLICATE, and only success true keeps
                // VALID.
                if (response.body() == null || !resultOfValidation){
                    state = PhoneState.DUPLICATE
                }

                _fieldsState.update {
                    it.copy(
                        phoneState = state
                    )
                }
            } catch (ex: IOException) {
                Log.d("IO", "${ex.message}")
            } catch (ex: HttpException) {
                Log.d("HTTP", "${ex.message}")
            }
        }
    }

    /**
     * Runs on the default dispatcher of viewModelScope, unlike the phone check, and writes to the
     * same fieldsState.
     */
    fun emailNetworkValidation(email: String) {
        viewModelScope.launch {
            try {
                val response = repo.validateEmail(email)
                var state : EmailState = EmailState.VALID

                Log.d("responseFromEmailValidation", "${response.body()}")

                // A null body or success false makes the address DUPLICATE; otherwise it stays
                // VALID.
                if (response.body() == null ||  !response.body()?.success!!
                ) {
                    state = EmailState.DUPLICATE
                }
                _fieldsState.update {
                    it.copy(
                        emailState = state
                    )
                }
            } catch (ex: IOException) {
                Log.d("IO", "${ex.message}")
            } catch (ex: HttpException) {
                Log.d("HTTP", "${ex.message}")
            }
        }
    }

    /**
     * The null default region means the number has to be in international form with a leading +; a
     * national number without it throws NumberParseException and returns false.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            val number = phoneUtil.parse(phoneNumber, null)
            phoneUtil.isValidNumber(number)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sends a single registration request and does not log in afterwards, unlike register; the
     * caller has to call login itself once this reports true.
     */
    fun registerBr(
        password: String,
        phone: String,
        email: String,
        birthdayDate: String,
        name: String,
        sessionId: String?,
        onComplete: (Boolean) -> Unit
    ) {
        // Country is the only address field set here; the other AddressDto fields keep their
        // defaults.
        val appAddress : AddressDto = AddressDto(
            country = "BR"
        )
        // Both firstName and lastName receive the same name, and sessionId is passed on even when
        // it is null.
        val registerApiRequest : RegisterRequestSpinoloco =
            RegisterRequestSpinoloco(
                firstName = name,
                lastName = name,
                password = password,
                address = appAddress,
                birthDate = birthdayDate,
                phone = phone,
                email = email,
                sessionId = sessionId
            )
        viewModelScope.launch {
            try {
                val responseBr = repo.registerSpinoloco(registerApiRequest)
                // Success means a 2xx status only; the body of the response is never read.
                if (responseBr.isSuccessful){
                    onComplete(true)
                }else{
                    onComplete(false)
                }

            } catch (ex: IOException) {
                // Exceptions are logged and reported to onComplete as false.
                Log.d("BRAREGISTERIOECX", "${ex.message}")
                onComplete(false)
            } catch (ex: HttpException) {
                Log.d("BRAREGISTERHTTPS", "${ex.message}")
                onComplete(false)
            }
        }
    }


    /**
     * This overload also stores the user id, sets the info model and stores the initial letter,
     * none of which the message-returning overload does.
     */
    fun login(password: String, email: String,  onComplete: (Boolean) -> Unit) {
        val appLoginRequest = LoginRequest(password = password, email = email)
        viewModelScope.launch {
            try {
                val response = repo.login(appLoginRequest)

                if (!response.isSuccessful) {
                    onComplete(false)
                    return@launch
                }

                // The id is saved before the token check, so it stays saved even when the tokens
                // turn out to be missing and the call reports false.
                UserSharedPreferences.setUserInfo(response.body()?.id ?: "none")

                // A successful response has to carry a body here; a null body throws at !!, and
                // that exception is neither an IOException nor an HttpException.
                val userId = response.body()!!.id
                userRepository.setInfoModel(userId)


                val myResponse = response.body()
                val accessToken = response.body()?.accessToken
                val refreshToken = response.body()?.refreshToken
                val expirationDate = response.body()?.expiresIn?.tokenExpirationDate.toString()


                val userFirstName = myResponse?.firstName
                // The initial comes from the first name when that is non-blank, otherwise from the
                // nickname; with neither, it is empty.
                if (userFirstName != null && userFirstName.isNotBlank()) {
                    // For a first name "Ana" this stores "A"; with a blank first name and nickname
                    // "zed" it stores "z".
                    UserSharedPreferences.setInitialLetter("${userFirstName.toCharArray().first()}")
                } else {
                    UserSharedPreferences.setInitialLetter(
                        myResponse?.nickName.orEmpty().take(1)
                    )
                }



                if (accessToken != null && refreshToken != null) {
                    UserSharedPreferences.setLoggedInStatus(true)
                    UserSharedPreferences.updateAccessToken(accessToken)
                    UserSharedPreferences.updateRefreshToken(refreshToken)
                    UserSharedPreferences.updateExpDate(expirationDate)
                    //API zum pruefen ob der user ein VIP ist
                    val vipStatusApi = repo.getVipLevel()
                    val vipStatus = vipStatusApi.body()?.vipLevel
                    Log.d("vipStatusApi",vipStatus.toString())
                    UserSharedPreferences.setVipStatus(vipStatus ?: 0)
                    //Aktuallisierung der User Status und User Authistifizierung
                    userRepository.updateUserState(true)
                    //Nutzerdaten werden gesetzt
                    UserRepository.userData = response.body()
                    // Fehler beim Laden von Nutzerdaten oder Kontostand lassen den Login trotzdem gelingen
                    try {
                        //Nutzerdaten werden erneut gelesen um die Daten zu aktuallisieren
                        val currentUserData = apiService.getUserInfo().body()
                        if (currentUserData != null) {
                            UserRepository.userData = currentUserData
                        }
                        try {
                            val currentUserBalance = apiService.getBalance().body()
                            if (currentUserBalance != null) {
                                UserRepository.userBalancee = currentUserBalance.summary?.total.toString()
                            }
                            onComplete(true)
                        } catch (ex: IOException) {
                            onComplete(true)
                        } catch (ex: HttpException) {
                            onComplete(true)
                        }
                    } catch (ex: IOException) {
                        onComplete(true)
                    } catch (ex: HttpException) {
                        onComplete(true)
                    }
                } else {
                    onComplete(false)
                }
            } catch (ex: IOException) {
                Log.d("IO", "${ex.message}")
                onComplete(false)
            } catch (ex: HttpException) {
                Log.d("HTTP", "${ex.message}")
                onComplete(false)
            }
        }
    }

    /**
     * The local tokens are cleared whatever status the logout call returns; only an IOException or
     * HttpException leaves them in place and reports false.
     */
    fun logout(onComplete: (Boolean) -> Unit) {

        viewModelScope.launch {
            try {
                val response = repo.logout()
                Log.d("logout","${response.body()}")
                // Tokens and the expiry date are reset to empty strings rather than removed.
                UserSharedPreferences.updateAccessToken("")
                UserSharedPreferences.updateRefreshToken("")
                UserSharedPreferences.updateExpDate("")
                UserSharedPreferences.setLoggedInStatus(false)

                //Aktuallisierung der User Status und User Authistifizierung
                userRepository.updateUserState(false)
                onComplete(true)
            } catch (ex: IOException) {
                Log.d("IO", "${ex.message}")
                onComplete(false)
            } catch (ex: HttpException) {
                Log.d("HTTP", "${ex.message}")
                onComplete(false)
            }
        }
    }

    /**
     * This local check and emailNetworkValidation both write fieldsState.emailState, so whichever
     * finishes last decides the shown state.
     */
    fun onValidateEmail(email: String){
        onEmailValidationState(isEmailValidReturnsState(email))
    }
}
