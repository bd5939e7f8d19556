/*
 * Keeps the email, phone and password validation states of the first registration step in one
 * StateFlow that the UI observes. Local checks update the state at once: email format through a
 * helper, phone numbers through a regex. Network checks run in viewModelScope coroutines and write
 * VALID, INVALID or DOMAIN_BLACKLIST when the repository replies. IO and HTTP exceptions are only
 * logged, so the field keeps its previous state.
 */
package com.example.spinoloco.uiAuthentification

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.core.repositories.AuthenticationRepository

import helpers.isEmailValidReturnsState
import helpers.ValidationResponse

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

import utils.EmailState
import utils.PasswordState
import utils.PhoneState

class RegistrationFirstViewModel : ViewModel() {
    private val repo = AuthenticationRepository()

    private var emailValidationJob: Job? = null
    private var phoneValidationJob: Job? = null

    /**
     * Only this class writes the mutable flow; observers get the read-only fieldsState view.
     */
    private val _fieldsState = MutableStateFlow(FieldState())
    val fieldsState: StateFlow<FieldState> = _fieldsState.asStateFlow()

    fun onEmailValidationState(state: EmailState) {
        // update retries the copy until its write succeeds, so a coroutine that changes a
        // different field at the same time is not overwritten.
        _fieldsState.update { registrationFieldState ->
            registrationFieldState.copy(emailState = state)
        }
    }

    fun onPhoneValidationState(state: PhoneState) {
        _fieldsState.update { registrationFieldState ->
            registrationFieldState.copy(phoneState = state)
        }
    }
    fun onPasswordValidationState(state: PasswordState){
        _fieldsState.update { registrationFieldState ->
            registrationFieldState.copy(passwordState = state)
        }
    }

    companion object {
        private const val MSG_INVALID = "Invalid"
        private const val MSG_INVALID_EMAIL = "$MSG_INVALID email"
        private const val MSG_DUPLICATE = "duplicate"
        private const val MSG_INVALID_PHONE = "$MSG_INVALID phone"
        private const val MSG_DOMAIN_BLACK_LIST = "black list"
        private const val MSG_INVALID_DOMAIN = "$MSG_INVALID domain"
    }

    // 10-digit Mexican number starting with 55, 33, 81 or 22
    fun String.isMexicanPhoneNumber(): Boolean {
        // For example, "5512345678" matches (55 and then 8 digits). "551234567" is one digit short
        // and fails. "+525512345678" also fails, because the anchors and \d allow only digits.
        val phoneMexicanRegex = "^(55|33|81|22)\\d{8}$".toRegex()
        return phoneMexicanRegex.matches(this)
    }

    fun onValidateEmail(email: String) {
        // The helper's format result becomes emailState, replacing any earlier network result.
        return onEmailValidationState(isEmailValidReturnsState(email))

    }

    fun phoneNetworkValidation(phoneNumber: String) {
        // Numbers that fail the regex never reach the network and are marked INVALID in the else
        // branch.
        if(phoneNumber.isMexicanPhoneNumber()){
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The ten local digits are sent with a +52 prefix, so callers must pass the
                    // number without a prefix.
                    val response = repo.validatePhone("+52$phoneNumber")
                    // If Retrofit returns no body, for example on a non-2xx reply, success falls
                    // back to false.
                    val success = response.body()?.success ?: false
                    val message = response.message()
                    Log.d("responseFromPhoneValidation", response.toString()+" "+ message)
                    // Every reply that does not throw ends in a definite VALID or INVALID.
                    if(response.body() != null && success)
                        _fieldsState.update { state ->
                            state.copy(phoneState = PhoneState.VALID)
                        }
                    else _fieldsState.update { state ->
                            state.copy(phoneState = PhoneState.INVALID)
                        }

                } catch (e: IOException) {
                    // On a network failure, phoneState stays whatever it was before this call.
                    Log.d("IO", e.message.toString())
                } catch (e: HttpException) {
                    Log.d("HTTP", e.message.toString())
                }
            }
        } else{
            _fieldsState.update { state ->
                state.copy(phoneState = PhoneState.INVALID)
            }
        }
    }

    fun emailNetworkValidation(email: String) {
        // This runs on viewModelScope's default dispatcher, not the IO dispatcher the phone check
        // uses.
        viewModelScope.launch{
            try {
                val response = repo.validateEmail(email)
                val success = response.body()
                Log.d("responseFromEmailValidation", success.toString())
                // An empty reply or a false success maps to DOMAIN_BLACKLIST, not to a general
                // invalid state.
                if(success != null && success.success)
                    _fieldsState.update { state ->
                        state.copy(emailState = EmailState.VALID)
                    }
                else _fieldsState.update { state ->
                    state.copy(emailState = EmailState.DOMAIN_BLACKLIST)
                }

            } catch (e: IOException) {
                // Exceptions leave emailState unchanged, so a format-valid email can remain
                // unconfirmed.
                Log.d("IO", e.message.toString())
            } catch (e: HttpException) {
                Log.d("HTTP", e.message.toString())
            }
        }
    }
}
