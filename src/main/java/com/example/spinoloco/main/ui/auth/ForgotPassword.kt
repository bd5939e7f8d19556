/*
 * Lets the user ask for a password-reset mail. A watcher on the email field re-checks the address
 * on each edit and switches the submit button between an inactive look with no click handler and
 * an active one that calls resetPassword. resetPassword sends the address to the view model. Its
 * callback then either shows a toast, waits a second and closes the host activity, or shows the
 * error label. The header and back chevron navigate up, while the close button finishes the whole
 * activity.
 */
package com.example.spinoloco.main.ui.auth

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.spinoloco.R
import com.example.spinoloco.databinding.FragmentForgotPasswordBinding
import com.example.spinoloco.uiAuthentification.SpinolocoRegViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.hideKeyboard
import utils.isValidEmail

class ForgotPassword : Fragment() {

    lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var vm: SpinolocoRegViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it is not shared with the login fragment's
        // own instance.
        vm = ViewModelProvider(this).get(SpinolocoRegViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts inactive so no click handler exists until an edit first passes
        // validation.
        makeButtonInactive()
        addObserverForFields()
        setUpActions()
    }

    private fun setUpActions() {
        binding.loginHeader.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.backChevron.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.xbutton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun resetPassword() {
        hideKeyboard(this)
        val email = binding.email.text.toString()
        // The callback's UI work runs in a main-thread coroutine scope, which also lets delay
        // suspend without blocking.
        vm.resetPassword(email, onComplete = { success ->
            val scope= MainScope()
            scope.launch {
                if (success) {
                    Toast.makeText(requireContext(), "Check your mail", Toast.LENGTH_LONG).show()
                    // Waits one second after the toast before closing the host activity.
                    delay(1000)
                    activity?.finish()
                } else {
                    //show Failure
                    binding.emailError.visibility = View.VISIBLE
                }
            }

        })

    }

    private fun addObserverForFields() {
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toggleButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Runs on every keystroke, so the button turns active on the character that makes isValidEmail
     * true and back to inactive when an edit breaks it.
     */
    private fun toggleButtonState() {
        val email = binding.email.text.toString()
        val isValidEmail = email.isValidEmail()
        if (isValidEmail) {
            makeButtonActive()
        } else {
            makeButtonInactive()
        }
    }

    fun makeButtonInactive() {
        val button = binding.regBtn
        // Clearing the listener, not the restyling, is what stops an invalid address from being
        // submitted.
        button.setOnClickListener(null)
        button.setHintTextColor(Color.WHITE)
        button.background = ResourcesCompat.getDrawable(
            button.resources,
            R.drawable.reg_button_inactive_br,
            null
        )
    }

    /**
     * The click handler is attached only while the email passes validation.
     */
    fun makeButtonActive() {
        val button = binding.regBtn
        button.setOnClickListener { resetPassword() }
        button.setHintTextColor(Color.BLACK)
        button.background = ResourcesCompat.getDrawable(
            button.resources,
            R.drawable.reg_button_lightgreen,
            null
        )
    }

}
