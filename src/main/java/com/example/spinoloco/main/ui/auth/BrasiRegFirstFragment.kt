/*
 * First registration step that collects a CPF, a first name and a birthdate. It formats each field
 * as the user types and reports per-field validity to BrasilRegViewModel. Name and birthdate
 * states go straight to the view model, while a complete CPF is sent for a network check. The
 * fragment then observes brasilRegFieldsState: each emission shows or hides the name and date
 * fields through handleCPFState, and arms or disarms the next button through toggleButtonState.
 * The next button passes bday, name and cpf onward, and bday and cpf are filled only as valid
 * input is accepted.
 */
package com.example.spinoloco.main.ui.auth

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.spinoloco.R
import com.example.spinoloco.databinding.FragmentBrasiRegFirstBinding
import com.example.spinoloco.uiAuthentification.BrasilRegViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import utils.BirthdateState
import utils.CPFState
import utils.FirstNameState
import utils.hideKeyboard

/**
 * Implements OnDateSetListener itself, so the picker opened by showDatePickerDialog reports back
 * to onDateSet.
 */
class BrasiRegFirstFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    private var name: String? = null
    /**
     * Set on the first touch of the birthdate field so the grey placeholder mask is written only
     * once.
     */
    private var bdayFieldTouched = false
    /**
     * Raised together with the mask so that the next edit first wipes the placeholder, then
     * lowered again.
     */
    private var isShouldClearBday = false
    lateinit var binding: FragmentBrasiRegFirstBinding
    /**
     * Template that formatDate fills digit by digit; its length of 10 is also the length
     * validateAndFormatDate requires.
     */
    private var bdayHolder = "__.__.____"
    private lateinit var vm: BrasilRegViewModel
    /**
     * Cursor position computed by formatDate: the index just past the last digit it wrote, or 0
     * when no digits were typed.
     */
    private var selected = 0
    /**
     * Request-format birthdate, assigned in validateAndFormatDate just before VALID is reported
     * for an adult date.
     */
    private lateinit var bday: String
    /**
     * Formatted CPF, assigned only once the input holds 11 digits, right before the network check
     * is requested.
     */
    private lateinit var cpf: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrasiRegFirstBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment instance.
        vm = ViewModelProvider(this)[BrasilRegViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts without any action; toggleButtonState arms it only when all three
        // field states are VALID.
        makeButtonInactive()
        // The collectors use viewLifecycleOwner, which exists only once the view is created.
        addObserverForFields()

        binding.cpf.addTextChangedListener(CPFTextWatcher())

        binding.loginBrasilFirst.setOnClickListener {

            findNavController().navigate(
                SpinolocoLoginDirections.toLogin()
            )

        }

        binding.xbutton.setOnClickListener {
            activity?.finish()
        }
        // Returning false lets the EditText still handle the touch, so focus and the keyboard
        // behave normally.
        binding.bdayDateBrasil.setOnTouchListener { v, event ->

            if (!bdayFieldTouched) {
                binding.bdayDateBrasil.apply {
                    if (!bdayFieldTouched) {
                        setText("__.__.____")
                        setTextColor(Color.GRAY)
                        isCursorVisible = false
                        bdayFieldTouched = true
                        isShouldClearBday = true
                    }
                }
            }
            false
        }

        binding.bdayDateBrasil.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // The watcher detaches itself around setText so that clearing the field does not
                // re-enter this same watcher.
                if (isShouldClearBday) {

                    val watcher: TextWatcher = this
                    binding.bdayDateBrasil.apply {
                        removeTextChangedListener(watcher)
                        setText("")
                        isCursorVisible = true
                        setTextColor(Color.WHITE)
                        setSelection(0)
                        addTextChangedListener(watcher)
                        isShouldClearBday = false
                    }

                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // The bare placeholder written on first touch is left alone rather than
                // reformatted and validated.
                if (input == "__.__.____") return

                // The formatted text is written back with the watcher detached to avoid recursion,
                // and the cursor goes to the position formatDate stored in selected.
                val formattedDate = formatDate(input)
                val watcher: TextWatcher = this
                binding.bdayDateBrasil.apply {
                    removeTextChangedListener(watcher)
                    setText(formattedDate)
                    setSelection(selected)
                    addTextChangedListener(watcher)
                }
            }
        })

        binding.nameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // A single character such as "A" is marked invalid, while "Al" is accepted; the
                // check counts characters only.
                if (input.length >= 2) {
                    binding.nameField.setTextColor(Color.WHITE)
                    binding.nameError.visibility = View.GONE
                    vm.onNameValidation(FirstNameState.VALID)
                } else {
                    binding.nameField.setTextColor(Color.RED)
                    binding.nameError.visibility = View.VISIBLE
                    vm.onNameValidation(FirstNameState.INVALID)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Error labels are cleared each time the screen resumes; the field states in the view
        // model are not reset here.
        hideErrors()
    }


    /**
     * The dialog opens on today's date, and the picked date arrives in onDateSet.
     */
    private fun showDatePickerDialog(): Boolean {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(requireContext(), this, year, month, day).show()
        return true
    }

    /**
     * Writing dd.MM.yyyy into the field fires the birthdate TextWatcher, so a picked date goes
     * through formatDate and age validation just like a typed one.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.set(year, month, dayOfMonth)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'", Locale.getDefault())
        val dateFormatUser = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        dateFormat.format(selectedCalendar.time)
        val selectedDateText = dateFormatUser.format(selectedCalendar.time)
        binding.bdayDateBrasil.setText(selectedDateText)

    }


    inner class CPFTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Formatting happens on every edit, while the validity check runs on the raw input with
         * separators stripped.
         */
        override fun afterTextChanged(s: Editable?) {
            val input = s.toString()
            val formattedCPF = formatCPF(input)
            binding.cpf.apply {
                removeTextChangedListener(this@CPFTextWatcher)
                setText(formattedCPF)
                setSelection(formattedCPF.length) // Set cursor to end
                addTextChangedListener(this@CPFTextWatcher)
            }
            // Validate the CPF after each change
            if (isValidCPF(input)) {
                Log.d("cpfChecked", formattedCPF)
                cpf = formattedCPF
                vm.onNetworkCheckCPF(formattedCPF)
            }

        }

        /**
         * Inserts dots before the 4th and 7th digits and a dash before the 10th: "12345678909"
         * becomes "123.456.789-09". Extra digits are not capped, so 12 digits give
         * "123.456.789-091".
         */
        private fun formatCPF(input: String): String {
            val sanitised = input.replace(Regex("[^\\d]"), "")
            val formatted = StringBuilder()

            for (i in sanitised.indices) {
                when (i) {
                    3, 6 -> formatted.append('.')
                    9 -> formatted.append('-')
                }
                formatted.append(sanitised[i])
            }

            return formatted.toString()
        }

    }

    /**
     * Only the count of digits is checked here; the check digits are not verified.
     */
    private fun isValidCPF(input: String): Boolean {
        val cleanedCPF = input.replace(Regex("[^\\d]"), "")
        Log.d("cleanedCPF", cleanedCPF)
        return cleanedCPF.length == 11
    }

    /**
     * Replacing the click listener with an empty one is what stops taps from navigating.
     */
    fun makeButtonInactive() {

        binding.proximoBtn.setHintTextColor(Color.WHITE)
        binding.proximoBtn.background = ResourcesCompat.getDrawable(
            binding.proximoBtn.resources,
            R.drawable.reg_button_inactive_br, null
        )
        binding.proximoBtn.setOnClickListener {

        }

    }


    /**
     * Called on each emitted state; if any of CPF, birthdate or first name is not VALID, the
     * button falls back to inactive.
     */
    private fun toggleButtonState(fieldState: BrasilRegFirstState) {


        if (fieldState.cpfState == CPFState.VALID && fieldState.birthdateState == BirthdateState.VALID && fieldState.firstNameState == FirstNameState.VALID) {

            binding.proximoBtn.setHintTextColor(Color.BLACK)

            binding.proximoBtn.background = ResourcesCompat.getDrawable(
                binding.proximoBtn.resources,
                R.drawable.reg_button_lightgreen, null
            )

            // Reads bday and cpf, which are lateinit and are filled by validateAndFormatDate and
            // CPFTextWatcher respectively.
            binding.proximoBtn.setOnClickListener {
                findNavController().navigate(
                    BrasiRegFirstFragmentDirections
                        .actionBrasiRegFirstFragmentToBrasilRegSecondFragment(
                            bday,
                            binding.nameField.text.toString(),
                            cpf
                        )
                )

                hideKeyboard(this)
            }

        } else {
            makeButtonInactive()
        }

    }

    /**
     * CPF states other than VALID or INVALID leave the views as they are.
     */
    private fun handleCPFState(fieldState: BrasilRegFirstState) {

        if (fieldState.cpfState == CPFState.INVALID) {
            binding.cpf.setTextColor(Color.RED)
            binding.cpfError.visibility = View.VISIBLE
            binding.bdayError.visibility = View.GONE
            binding.nameField.visibility = View.GONE
            binding.bdayDateBrasil.visibility = View.GONE
        } else if (fieldState.cpfState == CPFState.VALID) {

            // The calendar button gets its listener only after the CPF is accepted.
            binding.calendar.setOnClickListener {
                showDatePickerDialog()
            }
            binding.calendar.visibility = View.VISIBLE
            binding.cpf.setTextColor(Color.WHITE)
            binding.cpfError.visibility = View.GONE
            binding.nameField.visibility = View.VISIBLE
            binding.bdayDateBrasil.visibility = View.VISIBLE
            // The CPF field is locked once accepted, so the cpf value passed on cannot change
            // afterwards.
            binding.cpf.isEnabled = false
        }

    }

    private fun addObserverForFields() {

        // Both collectors stop when the view's lifecycle falls below RESUMED and restart on resume;
        // they end with the view. Null states are dropped, so handlers only see a real state.
        vm.brasilRegFieldsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach {
                // The same state flow is collected twice, once for field visibility and once for
                // the button.
                handleCPFState(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        vm.brasilRegFieldsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterNotNull()
            .onEach {
                toggleButtonState(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

    }


    /**
     * Example: input "1507199" fills the mask as "15.07.199_" and sets selected to 9. Because the
     * mask is copied whole, the result is always 10 characters long, so validation runs on partial
     * dates too. Empty input returns the bare mask with selected at 0.
     */
    private fun formatDate(input: String): String {
        // Colour is reset to white first, and validateAndFormatDate may turn it red again.
        binding.bdayDateBrasil.setTextColor(Color.WHITE)
        val digitsOnly = input.replace(Regex("[^\\d]"), "").take(8)
        val formatter = StringBuilder(bdayHolder)
        var holderLength = 0

        // Fill the "__.__.____" mask with the first 8 digits, skipping the dots
        for (index in digitsOnly.indices) {
            if (index == 2 || index == 4) {
                holderLength++ }
            formatter[holderLength] = digitsOnly[index]
            holderLength++
        }

        selected = holderLength
        val finalString = formatter.toString()
        if (finalString.length >= 10) {

            validateAndFormatDate(finalString)
        }

        Log.d("whatcomes", finalString)
        return finalString


    }

    /**
     * Returns false only when the DateTimeFormatter parse throws DateTimeParseException.
     */
    fun isValidDate(dateString: String): Boolean {

        try {

            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            LocalDate.parse(dateString, formatter)
            return true

        } catch (e: DateTimeParseException) {
            Log.d("baddate", e.message.toString())
            return false
        }

    }


    private fun hideErrors() {
        binding.nameError.visibility = View.GONE
        binding.bdayError.visibility = View.GONE
        binding.cpfError.visibility = View.GONE
    }

    /**
     * Parses with SimpleDateFormat first, so a ParseException skips the strict check and reports
     * INVALID without showing the error label. Otherwise the strict dd.MM.yyyy check decides
     * validity, and then an age of at least 18 is required.
     */
    fun validateAndFormatDate(inputDate: String) {

        try {
            if (inputDate.length < 10) {
                return
            }
            val dateFormatUser = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val requestDateFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'", Locale.getDefault())

            val date = dateFormatUser.parse(inputDate)

            val validDate = isValidDate(inputDate)
            if (!validDate) {
                vm.onBirthdayValidation(BirthdateState.INVALID)
                binding.bdayError.isVisible = true
                binding.bdayDateBrasil.setTextColor(Color.RED)
                return
            }

            val cal = Calendar.getInstance()
            if (date != null) {
                cal.time = date
            }


            val today = Calendar.getInstance()
            // Age is the year difference, minus one if this year's month and day have not yet
            // reached the birth month and day. For example, 24 years apart, born 20 July, today
            // 30 May gives 23.
            var age = today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)
            if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) <
                cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH)) {
                age -= 1
            }

            if (age >= 18) {
                // Example: "15.07.1990" becomes "1990-07-15T00:00:00.000Z", since the time and Z
                // are literal text in the pattern.
                bday = requestDateFormat.format(date!!)
                Log.d("itsmeformatted", bday)
                vm.onBirthdayValidation(BirthdateState.VALID)
                binding.bdayError.visibility = View.GONE
                binding.bdayDateBrasil.setTextColor(Color.WHITE)

            } else {
                vm.onBirthdayValidation(BirthdateState.INVALID)
                binding.bdayError.visibility = View.VISIBLE
                binding.bdayDateBrasil.setTextColor(Color.RED)

            }
        } catch (e: ParseException) {
            // Only the view model state changes here; the field colour and error label keep
            // whatever they showed before.
            e.printStackTrace()
            vm.onBirthdayValidation(BirthdateState.INVALID)
        }


    }

}
