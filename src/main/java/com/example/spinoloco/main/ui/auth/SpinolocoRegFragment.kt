/*
 * Drives a registration screen built around email, password, currency and country inputs. Email
 * and password are checked locally as they change, and the results go to SpinolocoRegViewModel.
 * Its fieldsState flow is collected twice: once to show email and phone errors, and once to enable
 * or disable the register button. A device fingerprint is requested in onCreate and stored in fp,
 * and the register click waits on job before sending fp along with password, email, currency,
 * country code and language to vm.register. Currency options and the default country code come
 * from the locale string in UserSharedPreferences, while a device language of "ar" switches email
 * direction, password gravity and country picker language.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.R
import com.example.spinoloco.databinding.FragmentSpinolocoRegBinding
import com.example.spinoloco.uiAuthentification.DateDropDownAdapter
import com.example.spinoloco.uiAuthentification.SpinolocoRegFieldState
import com.example.spinoloco.uiAuthentification.SpinolocoRegViewModel
import com.hbb20.CountryCodePicker

import io.seon.androidsdk.exception.SeonException
import io.seon.androidsdk.service.SeonBuilder
import io.seon.androidsdk.service.SeonCallback

import java.util.Locale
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
import utils.hideKeyboard
import utils.PasswordState
import utils.PhoneState
import utils.containsAtLeastOneLowerCase
import utils.containsAtLeastOneNumber
import utils.containsOnlyLatinLetters
import utils.setWordsClickListener

/**
 * Holds screen state in plain fields that listeners and callbacks write and the register click
 * reads. selectedCurrency and selectedCountryCode start empty and are filled by setCurrencyAdapter
 * during onViewCreated.
 */
class SpinolocoRegFragment : Fragment() {
    lateinit var binding: FragmentSpinolocoRegBinding
    private lateinit var vm: SpinolocoRegViewModel
    /**
     * Stays null until a fingerprint callback writes it, and is passed to vm.register as it
     * stands, so a null value can reach registration.
     */
    var fp: String? = null
    /**
     * Flipped only by the eye button, and decides which input type the next tap applies.
     */
    var isPasswordVisible = false
    private var selectedCurrency: String = ""
    private var selectedCountryCode: String = ""
    private val eye_show = com.example.core.R.drawable.eye_show
    private val eye_hidden = com.example.core.R.drawable.eye_hidden
    private var countryCode: String = ""
    /**
     * Read once when the fragment instance is created, so a locale change after that is not
     * reflected in what register sends.
     */
    val languageCode = Locale.getDefault().language
    /**
     * A new random id per fragment instance, given to the fingerprint builder as its session id.
     */
    private val sessionID = UUID.randomUUID().toString()
    /**
     * Set to the coroutine launched by the first fingerprint callback; the register click joins
     * it, and a null job means there is nothing to wait for.
     */
    var job: Job? = null
    /**
     * Overwritten on every password edit with the latest computed state.
     */
    private var passState = PasswordState.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists; the request only needs the attached activity's application
        // context.
        generateFingerPrint()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSpinolocoRegBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model is returned if the view is recreated
        // while the fragment lives.
        vm = ViewModelProvider(this)[SpinolocoRegViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveAlignmentIfArabian()
        setLanguageForCountryPicker()
        // makeButtonInactive runs before the observers are attached, so the button starts disabled
        // until a state with both fields VALID arrives. Hint drawables are set after the password
        // watcher is attached, and that watcher fires only on edits, so the neutral icons stay
        // until the first keystroke.
        positionPassIfArabian();    setupActions()
        setupPasswordField()
        setupEmailField()
        makeButtonInactive()
        addObserverForFields()
        setCurrencyAdapter()
        setInitialPasswordHintState()
        // Starts invisible but keeps its layout space; the state collector below uses isGone,
        // which also removes the space.
        binding.emailError.isInvisible = true

        // Starts from the stored locale string; the country picker listener replaces it with the
        // picker's name code.
        countryCode = UserSharedPreferences.getLocale()

        binding.countryPicker.setOnCountryChangeListener {
            // Both fields take the picker's name code, overriding the upper-cased locale that
            // setCurrencyAdapter put into selectedCountryCode. Only selectedCountryCode is sent by
            // vm.register.
            countryCode = binding.countryPicker.selectedCountryNameCode;   selectedCountryCode = binding.countryPicker.selectedCountryNameCode
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on restart.
            // collectLatest cancels handling of a state if a newer one arrives first.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.fieldsState.collectLatest { state ->
                    binding.emailError.isGone = true

                    // The email error is cleared before each state is handled, so only the branch
                    // below decides whether it shows. NONE, NOT_ENOUGH_SYMBOLS and CHECKING leave
                    // phoneError as it was.
                    when (state.phoneState) {
                        PhoneState.NONE -> {}
                        PhoneState.NOT_ENOUGH_SYMBOLS, PhoneState.CHECKING -> {}
                        PhoneState.VALID -> {
                            binding.phoneError.isInvisible = true
                        }

                        PhoneState.INVALID -> {
                            binding.phoneError.apply {
                                val text = this@SpinolocoRegFragment.resources.getString(com.example.core.R.string.phoneNymberIsIncorrect_forgot_spinoloco)
                                isVisible = true
                                setText(text)
                            }
                        }

                        PhoneState.DUPLICATE -> {
                            binding.phoneError.apply {
                                val text = this@SpinolocoRegFragment.resources.getString(com.example.core.R.string.phone_number_exists_spinoloco)
                                isVisible = true
                                setText(text)
                            }
                        }
                    }

                    // Every branch except NONE and VALID shows emailError and turns the email hint
                    // red. The last three branches set fixed English text rather than string
                    // resources.
                    when (state.emailState) {
                        EmailState.NONE -> {
                            Log.d("email", "none")
                        }
                        EmailState.NOT_ENOUGH_SYMBOLS -> binding.emailError.apply {
                            val text = this@SpinolocoRegFragment.resources.getString(com.example.core.R.string.not_enough_email_spinoloco)
                            isVisible = true
                            setText(text)
                            binding.email.setHintTextColor(Color.RED)
                        }

                        EmailState.INCORRECT_SYMBOLS -> binding.emailError.apply {
                            val text = this@SpinolocoRegFragment.resources.getString(com.example.core.R.string.emailIsIncorrect_forgot_spinoloco)
                            binding.email.setHintTextColor(Color.RED)
                            isVisible = true
                            setText(text)
                        }

                        EmailState.DUPLICATE -> binding.emailError.apply {
                            val text = this@SpinolocoRegFragment.resources.getString(com.example.core.R.string.warning_email_exists_spinoloco)
                            binding.email.setHintTextColor(Color.RED)
                            isVisible = true
                            setText(text)
                        }

                        EmailState.INVALID -> binding.emailError.apply {
                            val text = this@SpinolocoRegFragment.resources.getString(com.example.core.R.string.emailIsIncorrect_forgot_spinoloco)
                            isVisible = true
                            setText(text)
                            binding.email.setHintTextColor(Color.RED)
                        }

                        EmailState.VALID -> {
                            Log.d("email", "valid")
                            // Local checks have passed, so the current field text is handed to the
                            // view model's network check. The hint goes back to black and the
                            // error is removed from layout.
                            vm.emailNetworkValidation(binding.email.text.toString())
                            binding.email.setHintTextColor(Color.BLACK)
                            binding.emailError.isGone = true
                        }
                        EmailState.INVALID_DOMAIN -> { binding.email.setHintTextColor(Color.RED)
                        binding.emailError.isVisible = true
                        binding.emailError.setText("Domain is not valid. Please, check your input") }
                        EmailState.DOMAIN_BLACKLIST -> { binding.email.setHintTextColor(Color.RED)
                        binding.emailError.isVisible = true
                        binding.emailError.setText("You can't use this email")}
                        EmailState.CHECKING -> { binding.email.setHintTextColor(Color.RED)
                        binding.emailError.isVisible = true
                        binding.emailError.setText("Email is being checked")}
                    }
                }
            }
        }

        // Debounces email validation while the user is typing
        var emailJob: Job? = null
        // Registered after the watcher from setupEmailField, so both fire on each edit. That one
        // may validate on every change, while this one hides the error at once and delays
        // vm.onValidateEmail by 500 ms, cancelling any pending call so only the last text in a
        // burst reaches it.
        binding.email.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.emailError.isInvisible = true
                emailJob?.cancel()
                emailJob = MainScope().launch {
                    delay(500)
                    // A null Editable skips validation entirely.
                    s?.toString()?.let { vm.onValidateEmail(it) }
                }
            }
        })


    }

    /**
     * These codes are compared against UserSharedPreferences.getLocale in setCurrencyAdapter. pt
     * and frCA have no branch there, so they fall back to USD and EUR.
     */
    enum class SupportedLocales(val code: String) {
        en("en"),
        ar("ar"),
        pt("pt"),
        enCA("en-CA"),
        ptBR("pt-BR"),
        frCA("fr-CA"),
        nzd("nzd");
    }
    /**
     * Codes shown in the currency dropdown and sent to register as selectedCurrency.
     */
    enum class SupportedCurrencies(val code: String) {
        USD("USD"),
        EUR("EUR"),
        BRL("BRL"),
        NZD("NZD"),
        CAD("CAD");
    }
    private fun setupActions() {
        // The binding root is not an EditText, so a touch anywhere on it hides the keyboard.
        // Returning false leaves the touch unconsumed for other handlers.
        if(this.view !is EditText) {
            view?.setOnTouchListener { _, _ ->
                this.hideKeyboard()
                false
            }
        }

        // Each tap switches between masked and visible password input types and swaps the eye
        // icon. RTL for email is re-applied on every tap, but password gravity only when switching
        // back to masked.
        binding.eyeButton.setOnClickListener {
            resolveAlignmentIfArabian()
            if (isPasswordVisible) {
                positionPassIfArabian()
                binding.password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                isPasswordVisible = false
                binding.eyeButton.setImageResource(eye_hidden)
            } else {
                binding.password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isPasswordVisible = true
                binding.eyeButton.setImageResource(eye_show)
            }
        }

        binding.LogInTxtBtn.setOnClickListener { findNavController().navigate(SpinolocoRegFragmentDirections.actionSpinolocoRegFragmentToSpinolocoLogin2()) }

        binding.xbutton.setOnClickListener {
            // Finishes the whole host activity, not just this fragment.
            activity?.finish()
        }

        val terms = getString(com.example.core.R.string.terms_spinoloco)
        val label = getString(com.example.core.R.string.terms_spinoloco_label)

        // Only the label substring inside the terms text becomes clickable and white; tapping it
        // opens the terms page through openInChrome.
        binding.termsAndConditions.setWordsClickListener(
            text = terms,
            partClicksMap = mapOf(
                label to { openInChrome("https://brand-portal.example/terms-and-conditions")}
            ),
            color = resources.getColor(R.color.white, null)
        )

    }
    /**
     * Targets a fixed browser package first. If no activity resolves for it, a plain ACTION_VIEW
     * lets the system pick a handler. Any exception, such as having no handler at all, is only
     * printed.
     */
    private fun openInChrome(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                setPackage("com.android.chrome")
            }
            val resolvedActivity = activity?.packageManager?.resolveActivity(intent, 0)
            if (resolvedActivity != null) {
                startActivity(intent)
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun setupEmailField() {
        binding.email.apply {
            // Captured by the watcher and focus listener below. isErrorWasShown turns on after a
            // length or symbol error, and isAfterLostFocus after the first focus loss. Neither is
            // ever reset.
            var isErrorWasShown = false
            var isAfterLostFocus = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Before any error has been shown, "too short" fires only when an edit crosses
                    // the minimum downward, using length - count + before as the old length.
                    // Deleting one char from 7 gives 6 - 0 + 1 = 7 ≥ 7 and 6 < 7, so true; typing
                    // from 5 to 6 gives an old length of 5, so false. After an error, any length
                    // under 7 counts.
                    val isTooShortEmail = if (isErrorWasShown) (s.toString().length < MINIMUM_EMAIL_LENGTH) else ((s.toString().length - count + before >= MINIMUM_EMAIL_LENGTH) && s.toString().length < MINIMUM_EMAIL_LENGTH)
                    val isValidEmail = validEmailSymbols(s.toString())

                    // The first match wins. Once focus has been lost, a bad-symbol email reports
                    // INCORRECT_SYMBOLS even when long enough. Otherwise 7+ characters go to
                    // onValidateEmail, and shorter text reports only when isTooShortEmail holds.
                    when {
                        isAfterLostFocus && !isValidEmail -> {
                            vm.onEmailValidationState(EmailState.INCORRECT_SYMBOLS)
                            isErrorWasShown = true
                        }

                        (s?.length ?: 0) >= MINIMUM_EMAIL_LENGTH -> {
                            vm.onValidateEmail(s.toString())
                        }

                        isTooShortEmail -> {
                            vm.onEmailValidationState(EmailState.NOT_ENOUGH_SYMBOLS)
                            isErrorWasShown = true
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?){}
            })

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    isAfterLostFocus = true
                    val email = this.text.toString()
                    val emailInputed = email.isNotEmpty()
                    if (emailInputed && email.length < MINIMUM_EMAIL_LENGTH) {
                        vm.onEmailValidationState(EmailState.NOT_ENOUGH_SYMBOLS)
                        return@setOnFocusChangeListener
                    }

                    if(!validEmailSymbols(email)) {
                        vm.onEmailValidationState(EmailState.INCORRECT_SYMBOLS)
                        return@setOnFocusChangeListener
                    }

                    if(emailInputed && email.length >= MINIMUM_EMAIL_LENGTH) {
                        vm.onValidateEmail(email)
                    }
                }
            }
        }
    }

    /**
     * Each edit recomputes the password state and passes it to vm.onPasswordValidationState;
     * toggleButtonState reads passwordState back from fieldsState.
     */
    private fun setupPasswordField() {
        binding.password.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Skips the work when the fragment is detached, since the hint painting calls
                    // requireActivity, which throws without an activity.
                    if (isAdded) {
                        // The rules check runs first and always repaints the five hints. Because
                        // of &&, the symbols regex is evaluated only when every rule has passed.
                        passState = if (validatePasswordByRules(s.toString()) && validatePasswordBySymbols(s.toString()))
                            PasswordState.VALID
                        else PasswordState.INVALID

                        vm.onPasswordValidationState(passState)
                    }
                }
            })
        }
    }

    private fun validatePasswordByRules(text: String): Boolean {
        // Needs 8 to 30 characters, all drawn from letters, digits and the listed symbols. For
        // "abc 1234" the length is 8, but the space is outside the set, so this is false and
        // noWhiteSpaceRule is false too.
        val lengthRule = (PASSWORD_LENGTH_RANGE.start <= text.length && text.length <= PASSWORD_LENGTH_RANGE.endInclusive) && text.matches("^[a-zA-Z0-9\\+\\-_@!#%$&^()+]+$".toRegex())
        val atLeastOneNumber = text.containsAtLeastOneNumber()
        val atLeastOneLower = text.containsAtLeastOneLowerCase()
        val noWhiteSpaceRule = !text.contains(" ")
        val latinLettersCheck = text.containsOnlyLatinLetters()

        handlePasswordHintState(lengthRule, binding.tvCharacterCount)
        handlePasswordHintState(atLeastOneNumber, binding.tvOneNumber)
        // The no-space result is painted on tvUpperCase.
        handlePasswordHintState(noWhiteSpaceRule, binding.tvUpperCase)
        handlePasswordHintState(atLeastOneLower, binding.tvatLeastOneLowercase)
        handlePasswordHintState(latinLettersCheck, binding.tvLatinLetteres)

        // Valid only when all five checks pass; the hints are repainted either way.
        return lengthRule && atLeastOneLower && atLeastOneNumber && noWhiteSpaceRule && latinLettersCheck
    }

    private fun getPasswordHelperFieldColor(isFieldValid: Boolean): Int {
        val color = if (isFieldValid) R.color.registration_green else R.color.grey_hint
        return requireActivity().getColor(color)
    }

    /**
     * A passing rule gets green text with check_pass, a failing one red text with close_pass; both
     * keep a 1 px icon gap.
     */
    private fun handlePasswordHintState(isFieldValid: Boolean, view: TextView) {
        if (isFieldValid) {
            view.setTextColor(requireActivity().getColor(R.color.registration_green))
            view.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    this.resources,
                    com.example.core.R.drawable.check_pass, null
                ),
                null,
                null,
                null
            )
            view.compoundDrawablePadding = 1
        } else {
            view.setTextColor(Color.RED)
            view.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                    this.resources,
                    com.example.core.R.drawable.close_pass, null
                ),
                null,
                null,
                null
            )
            view.compoundDrawablePadding = 1
        }
    }

    /**
     * One shared circle_pass drawable marks all five hints as neutral until the first password
     * edit repaints them.
     */
    private fun setInitialPasswordHintState() {
        val drawable =
            ResourcesCompat.getDrawable(this.resources, com.example.core.R.drawable.circle_pass, null)
        binding.tvCharacterCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.tvCharacterCount.compoundDrawablePadding = 1

        binding.tvOneNumber.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.tvOneNumber.compoundDrawablePadding = 1

        binding.tvUpperCase.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.tvUpperCase.compoundDrawablePadding = 1

        binding.tvatLeastOneLowercase.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        binding.tvatLeastOneLowercase.compoundDrawablePadding = 1

        binding.tvLatinLetteres.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.tvLatinLetteres.compoundDrawablePadding = 1

    }

    private fun addObserverForFields() {
        // This collects on the view lifecycle, and only while RESUMED.
        // Null states are dropped before toggling.
        vm.fieldsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach { toggleButtonState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs for every non-null state. Both VALID installs a fresh register listener; any other
     * combination swaps in the empty listener from makeButtonInactive, so taps do nothing until
     * the fields become valid again. Phone state plays no part.
     */
    private fun toggleButtonState(fieldState: SpinolocoRegFieldState) {
        if(fieldState.emailState == EmailState.VALID && fieldState.passwordState == PasswordState.VALID) {
            binding.regBtn.apply {

                setHintTextColor(Color.BLACK)
                background = ResourcesCompat.getDrawable(this.resources, R.drawable.reg_button_lightgreen, null)
                setOnClickListener {
                    hideKeyboard()
                    lifecycleScope.launch {
                        // Waits for the fingerprint callback's coroutine, if one was started, so
                        // fp is written before it is sent.
                        job?.join()
                        vm.register(
                            binding.password.text.toString(),
                            binding.email.text.toString(),
                            selectedCurrency,
                            selectedCountryCode,
                            languageCode,
                            fp
                        ) {
                            // A true result closes the activity; false shows a generic error
                            // toast.
                            when(it) {
                                true -> activity?.finish()
                                false -> Toast.makeText(context, activity!!.resources.getString(com.example.core.R.string.global_login_error), Toast.LENGTH_SHORT).show()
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
     * The empty listener replaces any register listener installed earlier, so an inactive button
     * ignores taps.
     */
    fun makeButtonInactive() {
        binding.regBtn.apply {
            setHintTextColor(Color.WHITE)
            background =
                ResourcesCompat.getDrawable(this.resources, R.drawable.reg_button_inactive_br, null)
            setOnClickListener { }
        }
    }

    private fun validEmailSymbols(text: String): Boolean {
        // matches requires the whole string to fit the pattern.
        return text.matches(EMAIL_SYMBOLS_REGEX)
    }

    private fun validatePasswordBySymbols(text: String): Boolean {
        return text.matches(PASSWORD_SYMBOLS_REGEX)
    }


    private fun getFullNumber(): String {
        val code = countryCode
        val number = binding.number.text?.toString().orEmpty()
        return "+$code$number"
    }

    /**
     * Options depend on the stored locale: "pt-BR" gives only BRL, "en-CA" only CAD, and "nzd"
     * gives NZD, USD, EUR. "en", "ar" and any unmatched value give USD, EUR, and the first entry
     * becomes the default.
     */
    private fun setCurrencyAdapter() {
    var currencies = arrayOf(SupportedCurrencies.USD.code, SupportedCurrencies.EUR.code)
    val prefLocale = UserSharedPreferences.getLocale()

    when (prefLocale) {
        SupportedLocales.en.code -> { currencies = arrayOf(
            SupportedCurrencies.USD.code,SupportedCurrencies.EUR.code
        )}
        SupportedLocales.ar.code -> { currencies = arrayOf(SupportedCurrencies.USD.code, SupportedCurrencies.EUR.code)}
        SupportedLocales.ptBR.code -> { currencies = arrayOf(SupportedCurrencies.BRL.code)}
        SupportedLocales.nzd.code -> { currencies = arrayOf(
            SupportedCurrencies.NZD.code, SupportedCurrencies.USD.code, SupportedCurrencies.EUR.code
        )}
        SupportedLocales.enCA.code -> { currencies = arrayOf(SupportedCurrencies.CAD.code)}

    }
    // The country code becomes the upper-cased locale, e.g. "pt-BR" becomes "PT-BR", until the
    // country picker changes it.
    selectedCurrency = currencies[0]; selectedCountryCode = prefLocale.uppercase()

    binding.bDay.apply {
        // Without focus the field acts as a pick list rather than a text input; setText with false
        // skips autocomplete filtering.
        isFocusable = false
        isClickable = false
        setText(currencies[0], false)

        setDefaultDateDropdownBackground(this)

        setOnItemClickListener { _, _, position, _ ->
            this.setListSelection(position)
            this.dismissDropDown()
        }

        // This callback records the choice: it sets the field text and selectedCurrency from the
        // same index, then closes the list. The item-click listener above only moves the
        // selection.
        setAdapter(
            DateDropDownAdapter(requireContext()) { index ->
                this.setListSelection(index)

                binding.bDay.setText(currencies[index], false)
                selectedCurrency = currencies[index]
                this.dismissDropDown()
            }.apply {
                this.addAll(*currencies)
            }
        )
    }

    // Setting a click listener makes the view clickable again, so a tap opens the list with the
    // first item highlighted.
    binding.bDay.setOnClickListener {
        binding.bDay.showDropDown()
        binding.bDay.setListSelection(0)
    }
}

    /**
     * Changes only the popup background, not the field itself.
     */
    private fun setDefaultDateDropdownBackground(dropDown: AutoCompleteTextView) {
        dropDown.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(dropDown.resources, com.example.core.R.drawable.bg_country_code, null)
        )
    }

    /**
     * Arabic device language gets Arabic country names; every other language gets English.
     */
    private fun setLanguageForCountryPicker() {
        val deviceLanguage = Locale.getDefault()
        if (deviceLanguage.language == "ar"){
            binding.countryPicker.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        } else {
            binding.countryPicker.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }

    }

    /**
     * Forces RTL only for Arabic; for other languages the email direction is left unchanged.
     */
    private fun resolveAlignmentIfArabian() {
        val deviceLanguage = Locale.getDefault()
        if (deviceLanguage.language == "ar"){
            binding.email.textDirection = View.TEXT_DIRECTION_RTL
        }
    }
    /**
     * Right gravity is set only for Arabic, and nothing here resets it.
     */
    private fun positionPassIfArabian() {
        val deviceLanguage = Locale.getDefault()
        if (deviceLanguage.language == "ar"){
            binding.password.gravity = Gravity.RIGHT
        }
    }

    /**
     * Builds a request with this fragment's session id and logging turned on, then makes two
     * fingerprint calls. Each completion writes fp, the first through a coroutine stored in job. A
     * SeonException is logged and leaves fp as it was. The return value is fp at the moment the
     * calls return, and onCreate ignores it.
     */
    private fun generateFingerPrint(): String? {
        val seon = SeonBuilder()
            .withSessionId(sessionID)
            .withContext(
                activity
                    ?.applicationContext
            )
            .build()
        seon.setLoggingEnabled(true)

        try {
            seon.getFingerprintBase64(object :
                SeonCallback {
                override fun onComplete(fingerprint: String?) {
                    job = lifecycleScope.launch {
                        fp = fingerprint
                        Log.d("seon", fingerprint ?: "null")
                    }
                }
            })
            seon.getFingerprintBase64 { fp = it }
        } catch (e: SeonException) {
            e.printStackTrace()
            Log.d("seon failed", e.message ?: "default")
        }

        return fp
    }

    companion object{
        val EMAIL_SYMBOLS_REGEX = "^[A-Za-z0-9\\-+_.]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}\$".toRegex()
        private const val MINIMUM_EMAIL_LENGTH = 7
        private const val MAXIMUM_PHONE_LENGTH = 10
        /**
         * Used with matches, so the whole password must come from this set even though the pattern
         * has no end anchor.
         */
        private val PASSWORD_SYMBOLS_REGEX = "^[a-zA-Z0-9~`!@#\$%^&*()_\\-+={\\[}\\]|\\\\:;\\\"'<,>.?/]+".toRegex()
        /**
         * Inclusive at both ends: 8 and 30 pass, 7 and 31 fail.
         */
        private val PASSWORD_LENGTH_RANGE = (8..30)
        private const val PORTUGAL_PHONE_CODE = "+351"
        private const val CHAR_SPACE = ' '

    }
}
