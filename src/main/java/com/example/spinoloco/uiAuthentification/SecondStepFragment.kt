/*
 * Runs the second registration step: it collects a first name, a surname and a birth date chosen
 * from three dropdowns, checks the names as the user types, and submits them with the email,
 * password and phone number passed in as arguments. One mutable Calendar holds the chosen date.
 * Dropdown picks write into it and push it to the view model, and calendarFlow comes back through
 * handleCalendar to refresh the three fields and rebuild the day list. Field states go out to the
 * view model and return through registerFieldsStates, which switches the register button between
 * its active and inactive click handlers.
 */
package com.example.spinoloco.uiAuthentification

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.spinoloco.R
import com.example.spinoloco.databinding.RegSecondStepBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import utils.BirthdateState
import utils.FirstNameState
import utils.SurnameState
import utils.hideKeyboard
import utils.monthShortNameRes
import utils.setWordsClickListener
import com.example.core.R as CoreR

/**
 * Observers are tied to viewLifecycleOwner, so setupViews may only run once the view exists, which
 * is why it is called from onViewCreated.
 */
class SecondStepFragment : Fragment() {

    lateinit var binding: RegSecondStepBinding
    lateinit var vm: RegistrationSecondViewModel

    /**
     * These three are read from the arguments in onCreate; reading them earlier throws because
     * they are lateinit.
     */
    private lateinit var email: String
    private lateinit var password: String
    private lateinit var number: String
    /**
     * When true, the name TextWatchers and the surname focus listener skip validation entirely.
     */
    private var isReset = false

    // Latest allowed birth date: 18 years and one day ago
    private val calendar = Calendar.getInstance().apply {
        add(Calendar.YEAR, -18)
        add(Calendar.DAY_OF_YEAR, -1)
    }

    /**
     * Inclusive range from 1920 to the cutoff year; if the cutoff falls in year Y the list holds Y
     * − 1919 entries, and dropdown positions index into it.
     */
    private val years = IntRange(1920, calendar.get(Calendar.YEAR)).toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing argument throw when the fragment is created rather than later at
        // registration.
        this.email = arguments?.getString("email")!!
        this.password = arguments?.getString("password")!!
        this.number = arguments?.getString("phoneNumber")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegSecondStepBinding.inflate(inflater, container, false)
        vm = ViewModelProvider(this)[RegistrationSecondViewModel::class.java]
        // Sets the birth date to VALID before any observer starts, so the first button state
        // depends only on the two name fields.
        vm._registerFieldsStates.update { it.copy( birthdateState = BirthdateState.VALID) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }


    private fun setupViews() {
        setupNameField()
        setupSurnameField()
        setupClickListeners()
        setupSpinners()
        addObservers()
        // This replaces the regBtn listener set in setupClickListeners, so a click only shows a
        // toast until registerFieldsStates reports all three fields VALID.
        makeButtonInactive()
        addObserverForFields()
    }

    private fun setupClickListeners() {
        binding.apply {
            xbutton.setOnClickListener { activity?.onBackPressed() }
            bDay.setOnClickListener {
                bDay.showDropDown()
                // DAY_OF_MONTH is 1-based and list positions are 0-based, so day 15 selects
                // position 14.
                val selectedDay = calendar.get(Calendar.DAY_OF_MONTH) - 1
                (bDay.adapter as DateDropDownAdapter).setSelected(selectedDay)
                bDay.setListSelection(selectedDay)
            }
            bMonth.setOnClickListener {
                bMonth.showDropDown()
                // Calendar.MONTH is already 0-based, so it matches the order of the month names
                // added in setupSpinners.
                bMonth.setListSelection(calendar.get(Calendar.MONTH))
            }
            bYear.setOnClickListener {
                bYear.showDropDown()
                // indexOf turns the year into its position in years, and the year adapter reports
                // that same position back.
                bYear.setListSelection(years.indexOf(calendar.get(Calendar.YEAR)))
            }
            regBtn.setOnClickListener {
                register()
            }
            val termsText = getString(CoreR.string.privacy_message_es)
            val termsAndConditions = getString(CoreR.string.label_terms_and_conditions)
            val privacyPolicy = getString(CoreR.string.label_privacy_policy)

            // The two label strings are the words inside termsText that become clickable and are
            // coloured registration_green; each one opens its page through openInChrome.
            binding.termsAndConditions.setWordsClickListener(
                text = termsText,
                partClicksMap = mapOf(
                    termsAndConditions to  {openInChrome("https://www.betsite.example/info/terms-and-conditions")},
                    privacyPolicy to  {openInChrome("https://www.betsite.example/info/privacy-policy")}
                ), color =   resources.getColor(R.color.registration_green, null),
            )
        }
    }

    /**
     * Builds an ISO-style midnight UTC timestamp from the three dropdown texts and sends it to
     * vm.register together with the arguments from the previous step.
     */
    private fun register() {

        val day = binding.bDay.text.toString()
        val month = binding.bMonth.text.toString()
        val year = binding.bYear.text.toString()

        // Keys are the localized short month names shown in bMonth, so the lookup only succeeds
        // when the field text is exactly one of these strings.
        val monthNames = mapOf(
            getString(CoreR.string.january_s) to "01",
            getString(CoreR.string.february_s) to "02",
            getString(CoreR.string.march_s) to "03",
            getString(CoreR.string.april_s) to "04",
            getString(CoreR.string.may_s) to "05",
            getString(CoreR.string.june_s) to "06",
            getString(CoreR.string.july_s) to "07",
            getString(CoreR.string.august_s) to "08",
            getString(CoreR.string.september_s) to "09",
            getString(CoreR.string.october_s) to "10",
            getString(CoreR.string.november_s) to "11",
            getString(CoreR.string.december_s) to "12"
        )

        // An unknown month text falls back to "01". For day "5", a month mapped to "03" and year
        // text Y, this first gives "Y-03-5T00:00:00.000Z".
        var formattedDate: String = run{
            val monthNumber = monthNames[month] ?: "01"
            "$year-$monthNumber-$day" + "T00:00:00.000Z"
        }

        // Days under 10 are rebuilt with a leading zero, so the example above becomes
        // "Y-03-05T00:00:00.000Z".
        if (day.toInt() < 10) {
            formattedDate = run{
                val monthNumber = monthNames[month] ?: "01"
                "$year-$monthNumber-0$day" + "T00:00:00.000Z"
            }
        }

            // The loader is shown before the request. Only the failure branch hides it again,
            // while success finishes the hosting activity.
            val intent = Intent("show_loader")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        // The phone number is sent with the literal "+52" prepended to the digits received in the
        // arguments.
        vm.register(
            binding.userName.text.toString(),
            binding.userLastName.text.toString(),
            password,
            formattedDate,
            "+52${number}",
            email) { registered ->
            if (registered) {

                activity?.finish()
            } else {
                val intent = Intent("hide_loader")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                Toast.makeText(context, "Error login", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * First tries an intent limited to one browser package. If resolveActivity finds no handler,
     * or the fragment has no activity, it sends a plain ACTION_VIEW and lets the system choose.
     * Any exception thrown while starting it is printed and swallowed.
     */
    private fun openInChrome(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                setPackage("com.android.chrome") // Try opening in Chrome first
            }

            val packageManager: PackageManager? = activity?.packageManager
            val resolveInfo: ResolveInfo? = packageManager?.resolveActivity(intent, 0)

            if (resolveInfo != null) {
                startActivity(intent) // Open in Chrome if installed
            } else {
                // Chrome is not installed, open in default browser
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Checks run in order and the first match wins: short length, then characters outside
     * CHAR_REGEX, then a leading or trailing space, then empty, and only then VALID.
     * isErrorWasShown is shared by both listeners and stays set once any error has been reported.
     */
    private fun setupNameField() {
        binding.apply {
            var isErrorWasShown = false
            userName.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!isReset) {
                        // The length error fires only after an earlier error or on a deletion
                        // (before > 0). Typing a first letter "A" therefore reports VALID until
                        // focus leaves, and then the focus listener reports NOT_ENOUGH_SYMBOLS.
                        // After an error, clearing the field reports NOT_ENOUGH_SYMBOLS instead of
                        // NONE.
                        if ((isErrorWasShown && s.toString().length < MINIMUM_LENGTH) || (before > 0 && s.toString().length < MINIMUM_LENGTH)) {
                            vm.onFirstNameValidation(FirstNameState.NOT_ENOUGH_SYMBOLS)
                            isErrorWasShown = true
                        } else if (!s.isNullOrEmpty() && !s.toString().matches(CHAR_REGEX)) {
                            vm.onFirstNameValidation(FirstNameState.INCORRECT_SYMBOLS)
                            isErrorWasShown = true
                        } else if (s?.startsWith(SPACE_SYMBOL) == true || s?.endsWith(SPACE_SYMBOL) == true) {
                            vm.onFirstNameValidation(FirstNameState.SPACE_IN_START_OR_END)
                            isErrorWasShown = true
                        } else if (s.isNullOrEmpty()) {
                            vm.onFirstNameValidation(FirstNameState.NONE)
                        } else {
                            vm.onFirstNameValidation(FirstNameState.VALID)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            // Leaving the field with fewer than two characters, including an empty field, always
            // reports NOT_ENOUGH_SYMBOLS and arms isErrorWasShown.
            userName.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && userName.text.toString().length < MINIMUM_LENGTH) {
                    vm.onFirstNameValidation(FirstNameState.NOT_ENOUGH_SYMBOLS)
                    isErrorWasShown = true
                }
            }
        }
    }

    /**
     * Uses the same ordered checks as setupNameField but reports SurnameState values, and the
     * focus check here also respects isReset.
     */
    private fun setupSurnameField() {
        binding.apply {
            var isErrorWasShown = false
            userLastName.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!isReset) {
                        if ((isErrorWasShown && s.toString().length < MINIMUM_LENGTH) || (before > 0 && s.toString().length < MINIMUM_LENGTH)) {
                            vm.onSurnameValidation(SurnameState.NOT_ENOUGH_SYMBOLS)
                            isErrorWasShown = true
                        } else if (!s.isNullOrEmpty() && !s.toString().matches(CHAR_REGEX)) {
                            vm.onSurnameValidation(SurnameState.INCORRECT_SYMBOLS)
                            isErrorWasShown = true
                        } else if (s?.startsWith(SPACE_SYMBOL) == true || s?.endsWith(SPACE_SYMBOL) == true) {
                            vm.onSurnameValidation(SurnameState.SPACE_IN_START_OR_END)
                            isErrorWasShown = true
                        } else if (s.isNullOrEmpty()) {
                            vm.onSurnameValidation(SurnameState.NONE)
                        } else {
                            vm.onSurnameValidation(SurnameState.VALID)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            userLastName.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && userLastName.text.toString().length < MINIMUM_LENGTH) {

                        if(isReset == false){
                            vm.onSurnameValidation(SurnameState.NOT_ENOUGH_SYMBOLS)
                            isErrorWasShown = true
                        }
                }
            }
        }
    }

    /**
     * Each adapter callback receives a 0-based position, writes it into calendar, closes the
     * dropdown and pushes calendar to the view model. The day list is built separately by
     * setDayAdapter so it can be rebuilt when the month or year changes.
     */
    private fun setupSpinners() {
        binding.apply {
            // @Param bDay: AutoCompleteTextView is a dropdown view to select a day
            bDay.apply {
                setDefaultDateDropdownBackground(this)
                setDayAdapter(calendar)
            }
            // @Param bMonth: AutoCompleteTextView is a dropdown view to select a month
            bMonth.apply {
                setDefaultDateDropdownBackground(this)
                setOnItemClickListener { _, _, _, _ -> }
                setAdapter(DateDropDownAdapter(requireContext()) { item ->
                    calendar.set(Calendar.MONTH, item)
                    binding.bMonth.setListSelection(item)
                    dismissDropDown()
                    vm.onCalendarChanged(calendar)
                }.apply {
                    addAll(monthShortNameRes.map {
                        getString(it)
                    })
                })
            }
            // @Param bYear: AutoCompleteTextView is a dropdown view to select a year
            bYear.apply {
                setDefaultDateDropdownBackground(this)
                setAdapter(DateDropDownAdapter(requireContext()) { item ->
                    calendar.set(Calendar.YEAR, years[item])
                    binding.bYear.setListSelection(item)
                    dismissDropDown()
                    vm.onCalendarChanged(calendar)
                }.apply {
                    addAll(years)
                })
            }
        }
    }

    /**
     * The root touch listener hides the keyboard and returns false, so the touch still reaches the
     * views under it.
     */
    private fun addObservers() {
        if (view !is EditText) {
            view?.setOnTouchListener { _, _ ->
                hideKeyboard(this@SecondStepFragment)
                false
            }
        }
        // Collection runs only while the fragment's view is RESUMED and restarts on each resume.
        vm.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach { handleUIState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        vm.calendarFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach { handleCalendar(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Null fields leave their views untouched, and an empty surname is skipped too. setText fires
     * the TextWatchers, so restored names go through the same validation.
     */
    private fun handleUIState(uiState: UIState) {
        binding.apply {
            uiState.name?.let { userName.setText(it) }
            uiState.surname?.let { if(it.isNotEmpty()) {
                userLastName.setText(it)
            }
            }
            uiState.coupon?.let { cupon.setText(it) }
        }
    }

    fun addObserverForFields(){
        vm.registerFieldsStates
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach { toggleButtonState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * All three states must be VALID to enable the button. Each emission installs a fresh
     * listener, and the active one hides the keyboard before calling register.
     */
    private fun toggleButtonState(fieldState: RegisterFieldsStates) {
        if (fieldState.birthdateState == BirthdateState.VALID &&
            fieldState.firstNameState == FirstNameState.VALID &&
            fieldState.surnameState == SurnameState.VALID ) {
            binding.regBtn.alpha = 1.0f
            binding.regBtn.setOnClickListener {
                hideKeyboard(this@SecondStepFragment)
                register()
            }

        } else {
            makeButtonInactive()
        }
    }

    fun makeButtonInactive() {
        binding.regBtn.alpha = 0.45f
        binding.regBtn.setOnClickListener {
            Toast.makeText(binding.regBtn.context, "Make sure to fill all the fields", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The day, month and year texts come from the fragment's calendar as it is at entry, and
     * newCalendar's time is copied in afterwards. The day adapter is then rebuilt so its length
     * follows the month, for example 31 entries for January.
     */
    private fun handleCalendar(newCalendar: Calendar) {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)

        val monthNameRes: Int =monthShortNameRes[month]
        val year = calendar.get(Calendar.YEAR)
        binding.apply {
            bDay.apply {
                // Passing false to setText skips filtering, so updating the text does not narrow
                // or reopen the dropdown list.
                setText(day.toString(), false)
                (adapter as DateDropDownAdapter).setSelected(day - 1)
            }
            bMonth.apply {
                setText(getString(monthNameRes), false)
                (adapter as DateDropDownAdapter).setSelected(month)
            }
            bYear.apply {
                setText(year.toString(), false)
                val selectedYear = years.indexOf(year)
                (adapter as DateDropDownAdapter).setSelected(selectedYear)
            }
        }
        calendar.time = newCalendar.time
        setDayAdapter(calendar)
    }

    /**
     * Uses the yyyy-MM-dd pattern from the companion object with the default locale.
     */
    private fun formatDate(calendar: Calendar) =
        SimpleDateFormat(DATE_FORMAT).format(calendar.time)

    /**
     * Inclusive on both ends, so maxDay 30 gives the 30 values 1 to 30.
     */
    private fun toDayRange(maxDay: Int) = IntRange(1, maxDay)

    private fun setDefaultDateDropdownBackground(dropDown: AutoCompleteTextView) =
        dropDown.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(
                dropDown.resources,
                CoreR.drawable.bg_country_code,
                null
            )
        )

    /**
     * Replaces the whole day adapter each time. A click at position p sets DAY_OF_MONTH to p + 1,
     * so position 0 gives day 1, and the entries run from 1 up to getActualMaximum for the
     * calendar's current month and year.
     */
    private fun setDayAdapter(calendar: Calendar) {
        val bDay = binding.bDay
        bDay.apply {
            setAdapter(DateDropDownAdapter(requireContext()) { item ->
                calendar.set(Calendar.DAY_OF_MONTH, item + 1)
                bDay.setListSelection(item)
                dismissDropDown()
                vm.onCalendarChanged(calendar)
            }.apply {
                addAll(
                    toDayRange(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
                )
            })
        }
    }

    /**
     * MINIMUM_LENGTH is the smallest name length treated as long enough. CHAR_REGEX must match the
     * whole text, which may contain only Latin letters, the listed accented letters and spaces.
     */
    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val MINIMUM_LENGTH = 2
        private const val SPACE_SYMBOL = ' '
        private val CHAR_REGEX =
            Regex("[A-Za-zçÇáéíóúýÁÉÍÓÚÝàèìòùÀÈÌÒÙãõñäëïöüÿÄËÏÖÜÃÕÑâêîôûÂÊÎÔÛ ]+")
    }
}
