/*
 * Drives the first registration screen, where the user enters an email, a phone number and a
 * password. Listeners on each field run local checks and pass results or raw input to
 * RegistrationFirstViewModel, which exposes a combined fieldsState flow. Two collectors of that
 * flow work in parallel: one shows per-field error messages, the other enables or dims the
 * register button. When all three states are VALID, the button navigates to the second step and
 * carries the three entered values. onCreateView must run before onViewCreated because vm and
 * binding are only assigned there.
 */
package com.example.spinoloco.uiAuthentification

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.spinoloco.R
import com.example.spinoloco.databinding.RegFirstStepBinding
import helpers.validateNumberWithContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import utils.EmailState
import utils.PasswordState
import utils.PhoneState
import utils.containsAtLeastOneLowerCase
import utils.containsAtLeastOneNumber
import utils.containsAtLeastOneUpperCase
import utils.hideKeyboard
import utils.setWordsClickListener

class FirstStepFragment : Fragment() {
    private lateinit var vm: RegistrationFirstViewModel
    lateinit var binding: RegFirstStepBinding
    /**
     * Only the eye button in setupActions flips this flag; false means the next tap switches the
     * password field to visible text.
     */
    var isPasswordVisible = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegFirstStepBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it outlives configuration changes but is
        // not shared with other screens.
        vm = ViewModelProvider(this)[RegistrationFirstViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // makeButtonInactive runs before the observers start, so the button stays dimmed and
            // shows a hint toast until fieldsState first reports all three fields valid.
            binding.emailError.visibility = View.GONE
        setupActions()
        setupPasswordField()
        setupEmailField()
        makeButtonInactive()
        addObserverForFields()

        // Collects fieldsState only while the view is at least STARTED. Each emission first hides
        // the email error and then lets one branch show it again, so NONE and unmatched email
        // states leave it hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.fieldsState.collect{state ->
                    binding.emailError.visibility = View.GONE

                    // VALID hides the phone error, and INVALID and DUPLICATE both show it. Any
                    // other phone state leaves its visibility as it was.
                    when (state.phoneState) {
                        PhoneState.VALID -> {
                            binding.phoneError.visibility = View.GONE
                        }
                        PhoneState.INVALID -> {
                            binding.phoneError.visibility = View.VISIBLE
                            val phoneErrorText = "Phone is not valid. Please, check your input"
                            binding.phoneError.text = phoneErrorText
                        }
                        PhoneState.DUPLICATE -> {
                            binding.phoneError.visibility = View.VISIBLE
                            val phoneErrorText = "Phone is not valid. Please, check your input"
                            binding.phoneError.text = phoneErrorText
                        }
                        else -> Unit
                    }

                    when (state.emailState) {
                        EmailState.NONE -> {
                            Log.d("email", "none")
                        }
                        // Every VALID emission calls emailNetworkValidation with the current field
                        // text, so a repeated VALID emission starts another check.
                        EmailState.VALID -> {
                            Log.d("email", "valid")
                            vm.emailNetworkValidation(binding.email.text.toString())
                            binding.email.setHintTextColor(Color.BLACK)
                            binding.emailError.visibility = View.GONE
                        }
                        // CHECKING and each error state below show a toast, paint the hint red and
                        // put the message in emailError; the branches differ only in text.
                        EmailState.CHECKING -> {
                            val message = "Email is being checked"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.email.setHintTextColor(Color.RED)
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                        }
                        EmailState.INVALID_DOMAIN -> {
                            val message = "Domain is not valid. Please, check your input"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.email.setHintTextColor(Color.RED)
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                        }
                        EmailState.DOMAIN_BLACKLIST -> {
                            val message = "Email is blacklisted. Please, check your input"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.email.setHintTextColor(Color.RED)
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                        }
                        EmailState.INCORRECT_SYMBOLS -> {
                            val message = "Email is not valid. Please, check your input"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.email.setHintTextColor(Color.RED)
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                        }
                        EmailState.DUPLICATE -> {
                            val message = "Email is duplicate"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.email.setHintTextColor(Color.RED)
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                        }
                        EmailState.INVALID -> {
                            val message = "Email is not valid. Please, check your input"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                            binding.email.setHintTextColor(Color.RED)
                        }
                        EmailState.NOT_ENOUGH_SYMBOLS -> {
                            val message = "Not enough symbols in the email"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show()
                            binding.emailError.visibility = View.VISIBLE
                            binding.emailError.text =  message
                            binding.email.setHintTextColor(Color.RED)
                        }
                        else -> Unit
                    }
                }
            }
        }
            // Debounced validation; each field has its own pending job
            var job: Job? = null
            var phoneJob: Job? = null
            // Each keystroke cancels the pending email job and starts a new one, so
            // onValidateEmail runs only after typing pauses for 500 ms. For example, five
            // characters typed 100 ms apart lead to one call, 500 ms after the fifth. This runs
            // alongside the immediate listener in setupEmailField.
            binding.email.addTextChangedListener { text ->
                job?.cancel()
                // MainScope creates a fresh scope for each keystroke, separate from the view
                // lifecycle; only the next keystroke's cancel stops a pending job.
                job = MainScope().launch {
                    delay(500L)
                    text?.let{
                        vm.onValidateEmail(text.toString())
                    }
                }
            }
            // Phone input waits 800 ms before phoneNetworkValidation, and no local check runs
            // first, so any text, including an empty one, is sent.
            binding.number.addTextChangedListener { text ->
                phoneJob?.cancel()
                phoneJob = MainScope().launch {
                    delay(800L)
                    text?.let{
                        vm.phoneNetworkValidation(text.toString())
                    }
                }
            }

    }

    private fun setupActions() {
        // The touch listener returns false, so the touch still reaches the view's normal handling
        // after the keyboard is hidden.
        if (view !is EditText) {
            view?.setOnTouchListener { _: View?, _: MotionEvent? ->
                hideKeyboard(this)
                false
            }
        }

        // Masking is switched by changing the input type. The password variation hides characters,
        // the visible-password variation shows them, and both keep TYPE_CLASS_TEXT.
        binding.eyeButton.setOnClickListener {
            if (isPasswordVisible) {
                binding.password.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                isPasswordVisible = false
            } else {
                binding.password.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isPasswordVisible = true
            }
        }

        binding.acceder.setOnClickListener {
            findNavController().navigate(
                FirstStepFragmentDirections.jumpToLoginFromRegFirst()
            )
        }

        // xbutton uses the activity's back handling, not the nav controller.
        binding.xbutton.setOnClickListener {
            activity?.onBackPressed()
        }

        val privacyText = getString(com.example.core.R.string.privacy_message_es)
        val termsLabel = getString(com.example.core.R.string.label_terms_and_conditions)
        val privacyPolicyLabel = getString(com.example.core.R.string.label_privacy_policy)
        // Each label string is mapped to a click action. setWordsClickListener receives the full
        // privacy text, this map and the registration green color.
        val allLabels = mapOf(
            termsLabel to {openInChrome("https://www.gaming-portal.example/info/terms-and-conditions")},
            privacyPolicyLabel to {openInChrome("https://www.gaming-portal.example/info/privacy-policy")},
        )
        binding.termsAndConditions
            .setWordsClickListener(
                text = privacyText,
                partClicksMap = allLabels,
                color = resources.getColor(R.color.registration_green, null)
            )
    }

    /**
     * First tries a specific browser package. If the package manager resolves no activity for it,
     * the package is cleared so any app that handles ACTION_VIEW for the URL can open it.
     * Exceptions from startActivity, such as having no handler at all, are printed and swallowed.
     */
    private fun openInChrome(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                setPackage("com.android.chrome")
            }
            if (activity?.packageManager?.resolveActivity(
                    intent, 0) != null){
                startActivity(intent)
            }else{
                intent.setPackage(null)
                startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setupEmailField() {
        // Both flags are captured by the two listeners below and persist for the view's lifetime.
        // They decide which length rule and which symbol rule apply.
        var isErrorWasShown = false
        var isAfterLostFocus = false
        binding.email.doOnTextChanged { sequence: CharSequence?, _: Int, before: Int, count: Int ->
            val isTooShortEmail = when {
                isErrorWasShown -> sequence.toString().length < MINIMUM_EMAIL_LENGTH
                else -> sequence.toString().length - count + before >= MINIMUM_EMAIL_LENGTH && sequence.toString().length < MINIMUM_EMAIL_LENGTH
            }
            val isValidSymbols = validEmailSymbols(sequence.toString())
            // Order matters. Bad symbols after the field has once lost focus take priority.
            // Otherwise a long enough email goes to onValidateEmail at once, in addition to the
            // debounced call. The too-short case is reported only after both.
            when {
                isAfterLostFocus && !isValidSymbols -> {
                    vm.onEmailValidationState(EmailState.INCORRECT_SYMBOLS)
                    isErrorWasShown = true
                }
                (sequence?.length ?: 0) >= MINIMUM_EMAIL_LENGTH -> vm.onValidateEmail(sequence.toString())

                isTooShortEmail -> {
                    vm.onEmailValidationState(EmailState.NOT_ENOUGH_SYMBOLS)
                    isErrorWasShown = true
                }

            }
        }
        // Losing focus arms the symbol check for later edits and validates the current text at
        // once. An empty email skips both length branches but fails the symbol regex, which needs
        // at least one character, so it reports INCORRECT_SYMBOLS.
        binding.email.setOnFocusChangeListener { _, hasFocus ->
        if(!hasFocus){
                isAfterLostFocus = true
                val email = binding.email.text.toString()
                when {
                    email.isNotEmpty() && email.length < MINIMUM_EMAIL_LENGTH ->
                        vm.onEmailValidationState(EmailState.NOT_ENOUGH_SYMBOLS)

                    !validEmailSymbols(email) ->
                        vm.onEmailValidationState(EmailState.INCORRECT_SYMBOLS)

                    email.isNotEmpty() && email.length >= MINIMUM_EMAIL_LENGTH ->
                        vm.onValidateEmail(email)
                    }
                }
            }
    }

    private fun setupPasswordField() {
        binding.password
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // isAdded keeps text events that arrive while the fragment is detached from
                    // reaching requireActivity in the color lookup.
                    if (isAdded) {
                        // The rules check runs first and always repaints the four helper labels.
                        // The symbol check runs only when the rules pass, and the view model
                        // receives only VALID or INVALID.
                        val isValidPasswordState =
                            validatePasswordByRules(s.toString())
                                    && validatePasswordBySymbols(s.toString())
                        vm.onPasswordValidationState(when (isValidPasswordState) {
                            true -> PasswordState.VALID
                            false -> PasswordState.INVALID
                        })
                    }
                }
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            })
    }

    /**
     * Returns true only when the length is within 8..30 inclusive and the digit, uppercase and
     * lowercase helpers all return true. For example, a 7- or 31-character text fails the length
     * rule. As a side effect, each rule's helper label turns green when met and grey otherwise.
     */
    private fun validatePasswordByRules(text: String): Boolean {
        val isValidPasswordLength = text.length in PASSWORD_LENGTH_RANGE
        val hasOneNumber = containsAtLeastOneNumber(text)
        val hasOneUpperCase = containsAtLeastOneUpperCase(text)
        val hasOneLowerCase = containsAtLeastOneLowerCase(text)

        with(binding) {
            tvCharacterCount.setTextColor(getPasswordHelperFieldColor(isValidPasswordLength))
            tvLowerCase.setTextColor(getPasswordHelperFieldColor(hasOneLowerCase))
            tvUpperCase.setTextColor(getPasswordHelperFieldColor(hasOneUpperCase))
            tvOneNumber.setTextColor(getPasswordHelperFieldColor(hasOneNumber))
        }


        return isValidPasswordLength && hasOneUpperCase && hasOneLowerCase && hasOneNumber
    }

    private fun getPasswordHelperFieldColor(isFieldValid: Boolean): Int {
        // requireActivity throws if the fragment is not attached to an activity.
        return requireActivity().getColor(
            if (isFieldValid) R.color.registration_green else R.color.grey_hint
        )
    }

    private fun addObserverForFields() {
        // A second collector, active only while RESUMED, drives the button. Null states are
        // skipped, so the button keeps its last setup until a non-null state arrives.
        vm.fieldsState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach(::toggleButtonState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }



    /**
     * Each emission where all three are valid replaces the click listener. The navigation
     * arguments are read from the fields at click time, not when the state became valid.
     */
    private fun toggleButtonState(fieldState: FieldState) {
           // The email, phone and password states all gate the button.
           if (fieldState.emailState == EmailState.VALID &&
                fieldState.phoneState == PhoneState.VALID &&
                fieldState.passwordState == PasswordState.VALID ) {
            binding.regBtn.alpha = 1f
            binding.regBtn.setOnClickListener {
                hideKeyboard(this)
                onNextClick()
                findNavController().navigate(
                    FirstStepFragmentDirections.actionFirstStepFragmentToSecondStepFragment(
                        binding.email.text.toString(),
                        binding.password.text.toString(),
                        binding.number.text.toString(),
                    )
                )
            }
       } else {
        makeButtonInactive()
        }
    }

    /**
     * Dims the button and replaces its click listener with a reminder toast, so taps while it is
     * inactive do not navigate.
     */
    fun makeButtonInactive() {

        binding.regBtn.apply {
           alpha = 0.45f
            setOnClickListener {
            Toast.makeText(context, "Make sure to fill all the fields", Toast.LENGTH_SHORT).show()
        }

        }

    }

    private fun onNextClick() {

    }


    /**
     * matches() requires the whole text to consist of letters, digits, -, @, +, _ and '.', so any
     * other character or an empty string fails. Structure, such as having exactly one @, is not
     * checked here.
     */
    internal fun validEmailSymbols(text: String): Boolean {
        return text.matches(EMAIL_SYMBOLS_REGEX)
    }

    /**
     * The whole text must come from ASCII letters, digits and the listed punctuation, so a space
     * or a non-ASCII letter fails.
     */
    private fun validatePasswordBySymbols(text: String): Boolean {
        return text.matches(PASSWORD_SYMBOLS_REGEX)
    }

    private fun checkValidNumber(text: String): Boolean {
        // requireContext throws when the fragment is detached.
        return validateNumberWithContext(requireContext(), text)
    }

    /**
     * Prepends MEXICO_PHONE_CODE to the raw field text and uses an empty string when the text is
     * null.
     */
    private fun getFullNumber(): String {
        val number = binding.number.text?.toString() ?: ""
        return MEXICO_PHONE_CODE + number
    }

    /**
     * MINIMUM_EMAIL_LENGTH drives both the too-short and the ready-to-validate thresholds in
     * setupEmailField; PASSWORD_LENGTH_RANGE is inclusive at both ends.
     */
    companion object {
        private const val MINIMUM_EMAIL_LENGTH = 7
        private const val MAXIMUM_PHONE_LENGTH = 10
        private const val MEXICO_PHONE_CODE = "+52"
        private const val CHAR_SPACE = ' '
        private val EMAIL_SYMBOLS_REGEX =
            Regex("^[A-Za-z0-9\\-@+_.]+")
        private val PASSWORD_SYMBOLS_REGEX = Regex("^[a-zA-Z0-9~`!@#\$%\\^&*()_\\-+={\\[}\\]|\\\\:;\\\"'<,>.?/]+")
        private val PASSWORD_LENGTH_RANGE = 8..30
    }
}
