/*
 * Drives a login form. The eye button toggles password masking, and the submit button hides the
 * keyboard, broadcasts "show_loader" and passes the entered password and email to the view model's
 * login. That call answers through a callback: on success the hosting activity is finished, and on
 * failure "hide_loader" is broadcast and a toast is shown. The close button backs out of a
 * LoginOnlyActivity host and otherwise pops the navigation stack. The binding and view model are
 * assigned in onCreateView, so setupActions in onViewCreated relies on that order.
 */
package com.example.spinoloco.uiAuthentification

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.example.spinoloco.databinding.LoginLayoutBinding
import utils.hideKeyboard

class LoginFragment : Fragment() {
    lateinit var binding: LoginLayoutBinding
    private lateinit var vm: RegistrationSecondViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Starts false, so the first tap on the eye button switches the field to visible text.
     */
    var isPasswordVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginLayoutBinding.inflate(inflater, container, false)
        // Scoped to this fragment, not to the host activity.
        vm = ViewModelProvider(this)[RegistrationSecondViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()

        binding.xbutton.setOnClickListener {
            // As a LoginOnlyActivity host, the activity handles back itself; any other host pops
            // the navigation graph instead.
            if (activity is LoginOnlyActivity) {
                activity?.onBackPressed()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun setupActions(){
        with(binding) {

            eyeButton.setOnClickListener {
                if (isPasswordVisible) {
                    password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    isPasswordVisible = false
                } else {
                    password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    isPasswordVisible = true
                }
            }


            regBtn.setOnClickListener {
                hideKeyboard()
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("show_loader"))

                // The password goes first and the email second. On success no "hide_loader" is
                // sent, because the activity is finished.
                vm.login(password.text.toString(), email.text.toString()) { success, message ->
                    if (success) {

                        activity?.finish()

                    } else {
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("hide_loader"))
                        Toast.makeText(context, "Error login", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
