/*
 * Drives the login screen. Watchers on the email and password fields restyle the login button,
 * which carries a click handler only while both fields pass the length checks. A tap hides the
 * keyboard, broadcasts show_loader and hands the credentials to the fragment-scoped view model.
 * The callback finishes the activity on success, or broadcasts hide_loader and shows the error
 * label on failure. Sign-up routing depends on the stored locale and the host activity, and for an
 * "ar" default locale the email text runs right-to-left and the password is aligned right.
 */
package com.example.spinoloco.main.ui.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.example.core.R
import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.databinding.FragmentSpinolocoLoginBinding
import com.example.spinoloco.uiAuthentification.SpinolocoRegViewModel
import java.util.Locale
import utils.hideKeyboard

class SpinolocoLogin : Fragment() {
    lateinit var binding: FragmentSpinolocoLoginBinding
    private lateinit var vm: SpinolocoRegViewModel

    /**
     * These drawables come from the core module's R, while the button backgrounds and the sign-up
     * action use com.example.spinoloco.R explicitly.
     */
    private val eye_show = R.drawable.eye_show
    private val eye_hidden = R.drawable.eye_hidden
    /**
     * The eye handler reads this flag to choose which way to switch and flips it on each tap.
     */
    var isPasswordVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpinolocoLoginBinding.inflate(inflater, container, false)
        vm = ViewModelProvider(this).get(SpinolocoRegViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale tweaks run before the listeners are attached, and the password gravity is
        // applied again when the eye button masks the field.
        resolveAlignmentIfArabian()
        positionPassIfArabian()
        underlineText(binding.forgot)
        makeButtonInactive()
        setupActions()
        addObserverForFields()
        binding.xbutton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun addObserverForFields() {
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toggleButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toggleButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun toggleButtonState() {
        // Only lengths are checked. For example, the email "a@b." (4 characters) with the password
        // "secret" (6) enables the button, while a 6-character email with a 5-character password
        // does not.
        if (binding.email.text.length > 3 && binding.password.text.length > 5) {
            makeButtonActive()
        } else {
            makeButtonInactive()
        }
    }

    private fun setupActions() {
        binding.forgot.setOnClickListener {
            toForgotPassword()
        }
        binding.signUpTxtButton.setOnClickListener {
            // The match ignores case, so "BR" and "br" both open BrasilRegActivity. This reads
            // getLocale, not the getLanguage value used for the activity context.
            val currentLang = UserSharedPreferences.getLocale()
            if (currentLang.equals("br", true)) {
                startActivity(Intent(requireContext(), BrasilRegActivity::class.java))
            } else {
                // From the login-only host, the full auth activity is started and this one
                // finished, instead of following toSignUp in the current graph.
                if (activity!! is LoginOnlySpinolocoActivity) {
                    startActivity(Intent(requireContext(), SpinolocoFullAuthFlow::class.java))
                    activity?.finish()

                } else {
                    findNavController().navigate(com.example.spinoloco.R.id.toSignUp)
                }
            }

        }
        binding.eyeButton.setOnClickListener {
            resolveAlignmentIfArabian()
            // Switching from visible to masked: the "ar" gravity is set again before the input
            // type returns to password.
            if (isPasswordVisible) {
                positionPassIfArabian()
                binding.password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                isPasswordVisible = false
                binding.eyeButton.setImageResource(eye_hidden)
            } else {
                // Switching from masked to visible: the visible-password variation is used
                // together with the eye_show icon.
                binding.password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isPasswordVisible = true
                binding.eyeButton.setImageResource(eye_show)
            }
        }
    }

    private fun openInChrome(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.setPackage("com.android.chrome")
            val resolveInfo = activity?.packageManager?.resolveActivity(intent, 0)
            if (resolveInfo != null) {
                startActivity(intent)
            } else {
                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(fallbackIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun makeButtonInactive() {
        val button = binding.logInButton
        button.setOnClickListener(null)
        button.setHintTextColor(Color.WHITE)
        button.background = ResourcesCompat.getDrawable(
            button.resources,
            com.example.spinoloco.R.drawable.reg_button_inactive_br,
            null
        )
    }

    fun makeButtonActive() {
        val button = binding.logInButton
        button.setHintTextColor(Color.BLACK)
        button.background = ResourcesCompat.getDrawable(
            button.resources,
            com.example.spinoloco.R.drawable.reg_button_lightgreen,
            null
        )
        // Each call replaces the previous listener, so repeated keystrokes never stack handlers.
        button.setOnClickListener {
            hideKeyboard(this)
            binding.emailError.visibility = View.GONE
            //show loader
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                Intent(
                    "show_loader"
                )
            )

            // Note the argument order: password first, then email.
            vm.login(binding.password.text.toString(), binding.email.text.toString(),
                onComplete = { isSuccess ->
                    if (isSuccess) {
                        // On success the loader is not hidden here; finishing the activity ends
                        // the screen.
                        activity?.finish()
                    } else {
                        //hide loader
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                            Intent(
                                "hide_loader"
                            )
                        )
                        binding.emailError.visibility = View.VISIBLE
                    }
                })

        }
    }

    private fun underlineText(textView: TextView) {
        val content = textView.text.toString()
        val spannableString = SpannableString(content)
        // The whole text is underlined, from index 0 to its length, so empty text gets a span that
        // covers nothing.
        spannableString.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    private fun toForgotPassword() {
        findNavController().navigate(ForgotPasswordDirections.toForgotPassword())
    }

    private fun resolveAlignmentIfArabian() {
        val defaultLocale: Locale = Locale.getDefault()
        // Only the bare language code is compared, so any "ar" region variant qualifies, and other
        // locales leave the layout's direction unchanged.
        if (defaultLocale.language == "ar") {
            binding.email.textDirection = View.TEXT_DIRECTION_RTL
        }
    }

    private fun positionPassIfArabian() {
        val defaultLocale: Locale = Locale.getDefault()
        if (defaultLocale.language == "ar") {
            binding.password.gravity = Gravity.RIGHT
        }
    }
}
