/*
 * Runs the second registration screen: it takes name, birthday and cpf from the fragment
 * arguments, collects email, phone with country code and password, and then registers and logs the
 * user in. Text watchers on the three inputs push values into BrasilRegViewModel, which answers
 * through its fieldsState flow. Two collectors read that flow: one shows per-field error text and
 * toasts, and the other switches the register button between an inactive toast listener and an
 * active register listener. The button becomes active only when email, phone and password are all
 * VALID. A SEON fingerprint is requested as soon as the view exists, and the register click joins
 * the coroutine that stores it, if that coroutine has been started, before sending the
 * registration.
 */
package com.example.spinoloco.main.ui.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.spinoloco.R
import com.example.spinoloco.databinding.FragmentBrasilRegSecondBinding
import com.example.spinoloco.uiAuthentification.BrasilRegViewModel
import com.example.spinoloco.uiAuthentification.SpinolocoRegFieldState
import com.hbb20.CountryCodePicker
import helpers.validateNumberWithContext
import io.seon.androidsdk.exception.SeonException
import io.seon.androidsdk.service.SeonBuilder
import io.seon.androidsdk.service.SeonCallback
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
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

class BrasilRegSecondFragment : Fragment() {

    private var countryCode = ""

    private lateinit var vm: BrasilRegViewModel
    private var cpf: String? = null
    lateinit var binding: FragmentBrasilRegSecondBinding

    /**
     * Starts false to match the password input's masked type; the eye button flips this flag and
     * the input type together.
     */
    var isPasswordVisible = false

    /**
     * Last password state computed by the password watcher and passed to the view model; it stays
     * NONE until the first edit.
     */
    private var passState = PasswordState.NONE


    /**
     * Icons for the eye button: eye_show is set while the password is visible, and eye_hidden
     * while it is masked.
     */
    private val eye_show = com.example.core.R.drawable.eye_show
    private val eye_hidden = com.example.core.R.drawable.eye_hidden

    /**
     * Assigned in onCreate, but only when arguments exist. The register click reads it together
     * with name, so the fragment must be opened with arguments, or that read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bday: String

    private lateinit var name: String

    //immediate fingerprints value
    var fp: String? = null

    //Job for waiting for the seon fingerprint
    var job: Job? = null

    /**
     * One random id per fragment instance, given to the SEON builder as the session id for the
     * fingerprint.
     */
    private val sessionID = UUID.randomUUID().toString()



    /**
     * Missing keys become empty strings through orEmpty, so name and bday are never null once
     * arguments are present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString("name").orEmpty()
            bday = it.getString("bday").orEmpty()
            cpf = it.getString("cpf").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBrasilRegSecondBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment through ViewModelProvider(this), so its field
        // states belong to this screen. It is assigned here, before onViewCreated installs any
        // listener that uses it.
        vm = ViewModelProvider(this).get(BrasilRegViewModel::class.java)
        return binding.root
    }

    /**
     * Order matters here. The fingerprint request starts first, which gives it the most time to
     * finish before registration. makeButtonInactive runs before addObserverForFields, so the
     * button already shows the hint toast before the first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        generateFingerPrint()
        //set disabled state of the field and button
        binding.emailError.visibility = View.INVISIBLE

        setInitialPasswordHintState()
        //set the fields OnClick actions
        setupActions()

        //setup password field
        setupPasswordField()
        //set default state of button
        makeButtonInactive()

        //set field states observer
        addObserverForFields()

        // Both back controls pop the navigation stack, while the close button below finishes the
        // hosting activity instead of navigating back.
        binding.backArrow.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.backVoltar.setOnClickListener {
            findNavController().navigateUp()
        }

        // Leaves registration for the login destination through SpinolocoLoginDirections.
        binding.loginBrasilFirst.setOnClickListener{
            findNavController().navigate(SpinolocoLoginDirections.toLogin())
        }

        binding.xBtn.setOnClickListener {
           activity?.finish()
        }

        // countryCode starts as the picker's default country and follows each country change; it is
        // kept without "+", which getFullNumber adds.
        countryCode = binding.codePicker.selectedCountryCode
        binding.codePicker.setOnCountryChangeListener(object:
            CountryCodePicker.OnCountryChangeListener {
            override fun onCountrySelected() {
                countryCode = binding.codePicker.selectedCountryCode
            }
        })
        //launch lifecycle coroutine
        viewLifecycleOwner.lifecycleScope.launch {
            //Observes state of the fields and displays an error message (if it occurs)
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops this collection when the view drops below STARTED and
                // restarts it on the next start. Each emission first sets emailError GONE, so only
                // an email error branch below makes it visible again.
                vm.fieldsState
                    .collectLatest { fieldsState ->
                        binding.emailError.visibility = View.GONE
                        //here I check the phone
                        when (fieldsState.phoneState) {
                            // INVISIBLE rather than GONE keeps the error row's space, so the
                            // layout does not shift as the phone state changes. Phone states other
                            // than the three listed leave the view untouched.
                            PhoneState.VALID -> {
                                binding.phoneError.visibility = View.INVISIBLE
                            }

                            PhoneState.INVALID -> {
                                val errMessage =
                                    resources.getString(com.example.core.R.string.phoneNymberIsIncorrect_forgot_spinoloco)
                                binding.phoneError.visibility = View.VISIBLE
                                binding.phoneError.text = (errMessage)
                            }

                            PhoneState.DUPLICATE -> {
                                val phoneErrMessage =
                                    resources.getString(com.example.core.R.string.phone_number_exists_spinoloco)
                                binding.phoneError.visibility = View.VISIBLE
                                binding.phoneError.text = "Phone exists"
                            }

                            else -> {
                                //we dont do anything
                            }
                        }
                        // Each email error branch shows its message twice, as a toast and in
                        // emailError, and turns the email hint red. Because emailError was hidden
                        // at the top of this emission, a later non-error state leaves it hidden.
                        when (fieldsState.emailState) {
                            EmailState.NOT_ENOUGH_SYMBOLS -> {
                                val errMessage =
                                    resources.getString(com.example.core.R.string.not_enough_email_spinoloco)
                                Toast.makeText(
                                    context,
                                    errMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = errMessage
                                binding.email.setHintTextColor(Color.RED)
                            }

                            EmailState.INVALID -> {
                                val errMessage =
                                    resources.getString(com.example.core.R.string.emailIsIncorrect_forgot_spinoloco)
                                Toast.makeText(
                                    context,
                                    errMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = errMessage
                                binding.email.setHintTextColor(Color.RED)
                            }

                            // NONE only logs; the error stays hidden, as set at the top of this
                            // emission.
                            EmailState.NONE -> {
                                // we do nothing
                                Log.d("email", "none")
                            }

                            EmailState.INVALID_DOMAIN -> {
                                //making error message and displaying it
                                val emailErrMessage = "Domain is not valid. Please, check your input"

                                Toast.makeText(
                                    context,
                                    emailErrMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.email.setHintTextColor(Color.RED)
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = emailErrMessage
                            }

                            EmailState.DUPLICATE -> {
                                val errMessage =
                                    resources.getString(com.example.core.R.string.warning_email_exists_spinoloco)
                                Toast.makeText(
                                    context,
                                    errMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.email.setHintTextColor(Color.RED)
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = errMessage
                            }

                            EmailState.INCORRECT_SYMBOLS -> {
                                val emailErrMessage =
                                    resources.getString(com.example.core.R.string.emailIsIncorrect_forgot_spinoloco)
                                Toast.makeText(
                                    context,
                                    emailErrMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.email.setHintTextColor(Color.RED)
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = emailErrMessage
                            }

                            EmailState.DOMAIN_BLACKLIST -> {
                                val emailErrMessage = "You can't use this email"
                                Toast.makeText(
                                    context,
                                    emailErrMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.email.setHintTextColor(Color.RED)
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = emailErrMessage
                            }

                            // CHECKING is handled like an error branch: it toasts and shows its
                            // text with a red hint while the state lasts.
                            EmailState.CHECKING -> {
                                val emailErrMessage = "Email is being checked"
                                Toast.makeText(
                                    context,
                                    emailErrMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.email.setHintTextColor(Color.RED)
                                binding.emailError.visibility = View.VISIBLE
                                binding.emailError.text = emailErrMessage
                            }

                            // Every emission whose email state is VALID asks the view model for a
                            // network check of the field's current text. It then restores the
                            // black hint and hides the error.
                            EmailState.VALID -> {
                                Log.d("email", "valid")
                                vm.emailNetworkValidation(binding.email.text.toString())
                                binding.email.setHintTextColor(Color.BLACK)
                                binding.emailError.visibility = View.GONE
                            }

                            else -> {

                            }
                        }
                    }
            }

        }
        // Debounce handles for the two watchers below. The watcher objects capture them, so each
        // keystroke can cancel the check still pending from the previous one.
        var textJob: Job? =null
        var phoneJob: Job? = null
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every change hides the error and restarts a 500 ms timer, so only text left
            // unchanged for that long reaches onValidateEmail. Example: five characters typed 100
            // ms apart cancel four jobs, and validation runs once, 500 ms after the fifth.
            override fun afterTextChanged(s: Editable?) {
                binding.emailError.visibility = View.INVISIBLE
                //debounce for network requests
                textJob?.cancel()
                textJob = MainScope().launch {
                    delay(500)
                    if(s != null){
                        vm.onValidateEmail(s.toString())
                    }
                }
            }
        })
        binding.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Uses the same debounce with 800 ms. The check sends getFullNumber rather than s, so
            // the selected country code is part of what gets validated; s is only tested for null.
            override fun afterTextChanged(s: Editable?) {
                binding.phoneError.visibility = View.INVISIBLE
                //debounce for network requests
                phoneJob?.cancel()
                phoneJob = MainScope().launch {
                    delay(800)
                    if(s != null){
                        vm.phoneNetworkValidation(getFullNumber())
                    }
                }
            }
        })



    }

    /**
     * setup actions:
     * 1. Hiding the keyboard on touch
     * 2. Actions for eye button(show & hide password)
     * 3. Clickable terms and conditions label
     */
    private fun setupActions() {

        //hide keyboard
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so it is not swallowed once the
            // keyboard is hidden.
            view?.setOnTouchListener { _, _ ->
                hideKeyboard()
                false
            }
        }


        // Switches inputType between the masked and visible password variations and updates the
        // flag and icon in step, so the icon matches what the field shows.
        binding.eyeButton.setOnClickListener {
            if (isPasswordVisible) {
                // Скрываем пароль
                binding.password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                isPasswordVisible = false
                binding.eyeButton.setImageResource(eye_hidden)  // Иконка "скрыть"
            } else {
                // Показываем пароль
                binding.password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isPasswordVisible = true
                binding.eyeButton.setImageResource(eye_show)  // Иконка "показать"
            }
        }

        binding.alreadyHaveTxt.setOnClickListener {
        }

        // Maps the label text to an action that opens the terms page through openInChrome.
        // setWordsClickListener applies this map to termsAndConditions with the registration_green
        // colour.
        val fullText = getString(com.example.core.R.string.terms_br_gc)
        val clickableSpanLabels = mapOf(
            getString(com.example.core.R.string.terms_br_gc_label) to {openInChrome("https://gcplaying.com/terms-and-conditions")}
        )
        binding.termsAndConditions.setWordsClickListener(
            fullText,
            clickableSpanLabels,
            false,
            resources.getColor(R.color.registration_green, null)
        )

    }

    /**
     * Prefers Chrome by pinning the intent's package. If no activity resolves for that intent, the
     * same URL goes out as an unpinned ACTION_VIEW intent. Any exception from either start is
     * printed and swallowed, so a device without a browser does nothing on tap.
     */
    private fun openInChrome(url: String) {
        try {
            val intent = Intent (Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                setPackage ("com.android.chrome")
            }

            if (activity?.packageManager?.resolveActivity (intent, 0) != null) {
                startActivity (intent)
            } else {
                // Если Chrome не установлен – открываем в любом доступном браузере
                startActivity (Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Setting listeners for email field:
     * 1. Check correctness of characters
     * 2. Validate the full email
     */
    private fun setupEmailField() {

        var isErrorWasShown = false // Displaying insufficient characters

        var isAfterLostFocus = false // A flag indicating that the focus has been removed from the input field.

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                val isDeletingChars: Boolean =
                    if (isErrorWasShown) p0.toString().length < MINIMUM_EMAIL_LENGTH
                    else before >= MINIMUM_EMAIL_LENGTH && p0.toString().length < MINIMUM_EMAIL_LENGTH

                val isCorrectEmailSymbols = validEmailSymbols(p0.toString())

                if (isAfterLostFocus && !isCorrectEmailSymbols) {
                    vm.onEmailValidationState(EmailState.INCORRECT_SYMBOLS)
                    isErrorWasShown = true

                } else {
                    if ((p0?.length ?: 0) >= MINIMUM_EMAIL_LENGTH) vm.onValidateEmail(p0.toString())
                    else if (isDeletingChars) {
                        vm.onEmailValidationState(EmailState.NOT_ENOUGH_SYMBOLS)
                        isErrorWasShown = true
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        binding.email.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) { // If email field lost focus, call validation from VM

                isAfterLostFocus = true
                val input = binding.email.text.toString()

                if (input.isNotEmpty() && input.length < MINIMUM_EMAIL_LENGTH) {
                    vm.onEmailValidationState(EmailState.NOT_ENOUGH_SYMBOLS)
                    return@setOnFocusChangeListener

                } else if (!validEmailSymbols(input)) {
                    vm.onEmailValidationState(EmailState.INCORRECT_SYMBOLS)
                    return@setOnFocusChangeListener

                } else {
                    if (input.isNotEmpty() && input.length >= MINIMUM_EMAIL_LENGTH)
                        vm.onValidateEmail(input)
                }

            }
        }
    }

    /***
     * Setting listeners for password field
     */
    private fun setupPasswordField() {
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // isAdded guards the hint updates, which call requireActivity and would throw once the
            // fragment is detached. The rule check runs first on every change, so the hints are
            // always repainted. The state is VALID only when both the rules and the symbol regex
            // pass: Abcdef12 passes both, while Abcdef 12 fails on the space.
            override fun afterTextChanged(editablePass: Editable?) {
                //fragment lifecycle state checker
                if (!isAdded) return
                passState = if (validatePasswordByRules(editablePass.toString()) &&
                    validatePasswordBySymbols(editablePass.toString())
                ) PasswordState.VALID
                else PasswordState.INVALID
                vm.onPasswordValidationState(passState)
            }

        })
    }

    /**
     * Checks the password rules and updates the hint views
     */
    private fun validatePasswordByRules(text: String): Boolean {

        // Length 8 to 30 and the character whitelist form one combined check, so a 10-character
        // password with a space also marks the length hint as failed.
        val isLengthNormal = text.length in PASSWORD_LENGTH_RANGE && text.matches("^[a-zA-Z0-9\\+\\-_@!#%\$&^()+]+\$".toRegex())
        val isContainsNumber = text.containsAtLeastOneNumber()
        val isContainsLowerCase = text.containsAtLeastOneLowerCase()
        val isContainsUpperCase = text.containsAtLeastOneUpperCase()
        val isNotContainsSpaces = !text.contains(CHAR_SPACE)

        // Every call repaints all four hint views. tvCharacterCount follows the length and
        // character check, tvOneNumber the digit check, tvUpperCase the no-spaces check, and
        // tvatLeastOneUpper the lower-case check.
        handlePasswordHintState(isLengthNormal, binding.tvCharacterCount)
        handlePasswordHintState(isContainsNumber, binding.tvOneNumber)
        handlePasswordHintState(isNotContainsSpaces, binding.tvUpperCase)
        handlePasswordHintState(isContainsLowerCase, binding.tvatLeastOneUpper)

        // Returns true only when all four painted checks hold. For example, abcdefg1 passes, while
        // abcdefgh fails because it has no digit.
        return isLengthNormal && isContainsLowerCase && isContainsNumber && isNotContainsSpaces
    }

    private fun getPasswordHelperFieldColor(isFieldValid: Boolean): Int {
        val colorId = if (isFieldValid) R.color.registration_green else R.color.grey_hint
        return requireActivity().getColor(colorId)
    }

    /**
     * A valid check paints the text registration_green with the check_pass icon, and an invalid
     * one paints it red with close_pass. Either icon replaces the neutral circle_pass set at
     * start.
     */
    private fun handlePasswordHintState(isFieldValid: Boolean, view: TextView) {
        if (isFieldValid) {
            view.setTextColor(requireActivity().getColor(R.color.registration_green))
            view.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, com.example.core.R.drawable.check_pass, null),
                null, null, null
            )
            view.compoundDrawablePadding = 1
        } else {
            view.setTextColor(Color.RED) // Красный цвет текста
            view.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, com.example.core.R.drawable.close_pass, null),
                null, null, null
            )
            view.compoundDrawablePadding = 1
        }
    }

    /**
     * Puts the neutral circle_pass icon on all four hints before any input and leaves their text
     * color as laid out; the first password edit replaces each icon.
     */
    private fun setInitialPasswordHintState() {
        val defaultDrawable = ResourcesCompat.getDrawable(resources, com.example.core.R.drawable.circle_pass, null)
        binding.tvCharacterCount.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)
        binding.tvCharacterCount.compoundDrawablePadding = 1

        binding.tvOneNumber.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)
        binding.tvOneNumber.compoundDrawablePadding = 1

        binding.tvUpperCase.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)
        binding.tvUpperCase.compoundDrawablePadding = 1

        binding.tvatLeastOneUpper.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)
        binding.tvatLeastOneUpper.compoundDrawablePadding = 1
    }



    /**
     * add observer that lisens fields validation change and then call to toggle button
     */
    private fun addObserverForFields() {
        // This collects on the view lifecycle, only while RESUMED, and ends with the view.
        // Null states are skipped, and each emission re-evaluates the button.
        vm.fieldsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach(::toggleButtonState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called in any order of the fields
     * Activating the button and initializing the click
     */
    private fun toggleButtonState(fieldState: SpinolocoRegFieldState) {
        // All three states must be VALID in the same emission. Any other combination, including a
        // later state dropping out of VALID, falls to makeButtonInactive, which swaps the listener
        // back to the hint toast.
        if (fieldState.emailState == EmailState.VALID
            && fieldState.phoneState== PhoneState.VALID
            && fieldState.passwordState == PasswordState.VALID
        ) {
            binding.regBtn.run {
                setHintTextColor(Color.BLACK)
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.reg_button_lightgreen,
                    null
                )

                // The listener is installed again on every all-VALID emission and replaces the
                // previous one, so a tap runs only the latest listener.
                setOnClickListener {
                    hideKeyboard()
                    onNextClick()
                    Log.d("full number", getFullNumber())
                    // Runs on the fragment's lifecycleScope rather than the view's. job?.join()
                    // waits for the fingerprint coroutine only if the SEON callback has already
                    // created it; otherwise fp is sent as it currently is.
                    lifecycleScope.launch {
                        job?.join()
                        // Sends password, full phone number, email, bday, name and fp. A true
                        // result chains into a login with the same password and email, while a
                        // false result leaves the screen unchanged.
                        vm.registerBr(
                            binding.password.text.toString(),
                            getFullNumber(),
                            binding.email.text.toString(),
                            bday,
                            name,
                            fp
                        ){ result ->
                            if (result) {
                                vm.login(
                                    binding.password.text.toString(),
                                    binding.email.text.toString(),
                                ){result ->
                                    if (result)
                                        // A successful login finishes the hosting activity; a
                                        // failed one shows a toast using the clicked button's
                                        // context.
                                        activity?.finish()
                                    else
                                        Toast.makeText(it.context,
                                            "Error login", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            makeButtonInactive()
        }
    }
    /**
     * Sets button color to inactive and sets on click listener that shows a hint toast
     */
    fun makeButtonInactive() {
        // Replaces any register listener with a toast, so taps while the fields are not all valid
        // never start registration.
        binding.regBtn.run {
            setHintTextColor(Color.WHITE)
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.reg_button_inactive_br,
                null
            )
            setOnClickListener {
                Toast.makeText(
                    context,
                    "Make sure to fill all the fields properly",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    companion object {
        val EMAIL_SYMBOLS_REGEX =
                "^[A-Za-z0-9\\-+_.]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}$".toRegex()
            /**
             * Used with matches, so every character must come from this set; the regex itself sets
             * no length limit.
             */
            private val PASSWORD_SYMBOLS_REGEX =
                "^[a-zA-Z0-9~`!@#$%^&*()_\\-+={\\[}\\]|\\\\:;\\\"'<,>.?/]+".toRegex()

            /**
             * Inclusive range, so passwords of exactly 8 and exactly 30 characters are both
             * accepted.
             */
            private val PASSWORD_LENGTH_RANGE = 8..30

            private const val CHAR_SPACE = ' '
            /**
             * Fewest characters an email needs before its text is validated.
             */
            private const val MINIMUM_EMAIL_LENGTH = 7
            private const val MAXIMUM_PHONE_LENGTH = 10

            private const val PORTUGAL_PHONE_CODE = "+351"


        }
    private fun validEmailSymbols(input: String): Boolean = EMAIL_SYMBOLS_REGEX.matches(input)


    private fun validatePasswordBySymbols(input: String): Boolean {
        return PASSWORD_SYMBOLS_REGEX.matches(input)
    }

    private fun checkValidNumber(input: String): Boolean{
        return validateNumberWithContext(requireContext(),input)
    }

    private fun getFullNumber(): String{
        // Builds "+" followed by countryCode and the typed digits. With Brazil picked, entering
        // "11912345678" gives "+5511912345678".
        return "+${countryCode}${binding.number.text?.toString() ?: ""}"
    }

    /**
     * try generate fingerprint, handle exception and return the current fingerprint value
     */
    private fun generateFingerPrint (): String? {
        // Builds a SEON client with this fragment's sessionID and the application context, with
        // SDK logging turned on.
        val seon = SeonBuilder().withSessionId(sessionID).withContext(activity?.applicationContext).build()
        seon.setLoggingEnabled(true)
        try{
            // Two fingerprint requests are made. The callback version stores fp inside a
            // lifecycleScope coroutine and keeps that coroutine in job, which the register click
            // joins. The lambda version stores fp directly. Both assign fp, so whichever completes
            // later wins.
            seon.getFingerprintBase64(object: SeonCallback {
                override fun onComplete(p0: String?) {
                    job = lifecycleScope.launch {
                        fp = p0
                        //if job done -> log fingerprints
                        Log.d("seon",fp?: "null")
                    }
                }
            })
            seon.getFingerprintBase64 {
                fp = it
            }
        }catch(e: SeonException){
            // A SeonException is logged and not rethrown, so registration can still go ahead with
            // fp null.
            e.printStackTrace()
            Log.d("seon failed", e.message ?: "default")
        }
        // Returns fp as it is at this moment, which holds a value only if a callback has already
        // run.
        return fp
    }

    private fun onNextClick(){

    }

}
