/*
 * Builds the profile screen by filling the name, id and nickname views from the cached
 * UserRepository user and adding four icon buttons to a grid. Three buttons open
 * ProfileWebViewFragment with a different ProfileUrl in its "url" argument, replacing
 * fragmentContainer and pushing onto the back stack. The bonus button also shows the BaseActivity
 * loader first. The fourth button calls the view model's logout and, on success, clears the
 * logged-in flag and broadcasts the logout locally. createButton builds all buttons in code, so
 * they share styling and equal-width grid columns.
 */
package com.example.spinoloco.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.core.R
import com.example.core.data.UserSharedPreferences
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.UserRepository
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.ProfileFragmentBinding
import com.example.spinoloco.uiAuthentification.RegistrationSecondViewModel

class ProfileFragment : Fragment() {

        lateinit var binding: ProfileFragmentBinding
    private lateinit var vm: RegistrationSecondViewModel
    private val repo = AuthenticationRepository()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding and vm are reassigned each time the view is created, so both refer to the
        // current view. ViewModelProvider(this) returns the same view model instance for this
        // fragment across configuration changes.
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        vm = ViewModelProvider(this).get(RegistrationSecondViewModel::class.java)
        val data = UserRepository.userData
        // If no user is cached, the three text views keep whatever text the layout gives them. The
        // full name is the first and last name joined by a single space.
        data?.let { user ->
            binding.userName.text = user.firstName+" "+user.lastName
            binding.userId.text = user.oid.toString()
            binding.userNickname.text = user.nickName

        }

        // A drawable that fails to resolve yields null, and the matching button below is then
        // never created or given a listener.
        val profileTabDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.profile_tabbar)
        val walletDrawable = ContextCompat.getDrawable(requireContext(), com.example.spinoloco.R.drawable.wallet_profile)
        val bonusDrawable = ContextCompat.getDrawable(requireContext(), com.example.spinoloco.R.drawable.bono)
        val logoutDrawable = ContextCompat.getDrawable(requireContext(), com.example.spinoloco.R.drawable.logout)

        val profileTabBtn= profileTabDrawable?.let {
            createButton(getString(com.example.spinoloco.R.string.profile_tab), it)
        }
        val walletBtn= walletDrawable?.let {
            createButton(getString(com.example.spinoloco.R.string.cartera), it)
        }
        val bonusBtn= bonusDrawable?.let {
            createButton(getString(com.example.spinoloco.R.string.bono), it)
        }
        val logoutBtn = logoutDrawable?.let {
            createButton(getString(com.example.spinoloco.R.string.logout), it)
        }

        // The URL goes under the "url" key, and the new fragment replaces whatever
        // fragmentContainer holds. addToBackStack lets Back return to this screen. The wallet and
        // bonus listeners repeat these steps with their own ProfileUrl.
        profileTabBtn?.setOnClickListener {
            var profileWebView=ProfileWebViewFragment()
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putString("url",ProfileUrl.PROFILEE.value )
            profileWebView.arguments = bundle
            transaction.replace(com.example.spinoloco.R.id.fragmentContainer, profileWebView)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        walletBtn?.setOnClickListener {
            var profileWebView=ProfileWebViewFragment()
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putString("url", ProfileUrl.CARTERA.value)
            profileWebView.arguments = bundle
            transaction.replace(com.example.spinoloco.R.id.fragmentContainer, profileWebView)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        bonusBtn?.setOnClickListener {
            // The loader is shown only when the host is a BaseActivity. Any other host skips it
            // and still navigates.
            var baseActivity= activity as? BaseActivity
            baseActivity?.showLoader()
            var profileWebView=ProfileWebViewFragment()
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putString("url", ProfileUrl.BONO.value)
            profileWebView.arguments = bundle
            transaction.replace(com.example.spinoloco.R.id.fragmentContainer, profileWebView)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        logoutBtn?.setOnClickListener {
                    // Nothing happens on failure. On success the stored logged-in flag is cleared
                    // before the "user-log-out" broadcast is sent, so receivers that read
                    // UserSharedPreferences already see the logged-out state.
                    vm.logout { success ->
                if (success) {
                    val profileLogoutIntent = Intent("user-log-out")
                    UserSharedPreferences.setLoggedInStatus(false)
                    var localBroadcastManager: LocalBroadcastManager =
                        LocalBroadcastManager.getInstance(requireContext())
                    localBroadcastManager.sendBroadcast(profileLogoutIntent)
                }
            }
        }

        val gridLayout = binding.gridLayout

        // The order of these calls is the order in which the buttons fill the grid cells.
        gridLayout.addView(profileTabBtn)
        gridLayout.addView(walletBtn)
        gridLayout.addView(bonusBtn)
        gridLayout.addView(logoutBtn)

        return binding.root
    }

    /**
     * Puts the icon above the text, keeps the label's case and gives each button a unique
     * generated id. A width of 0 with a column weight of 1 makes the grid split spare width evenly
     * between weighted columns. Buttons in a row therefore get equal widths whatever their label
     * length.
     */
    private fun createButton(text: String, drawable: Drawable): Button {
        val button = Button(requireContext())
        button.id = View.generateViewId()
        button.text = text
        button.isAllCaps = false
        button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        button.setBackgroundResource(com.example.spinoloco.R.drawable.custom_button_background)

        val params = GridLayout.LayoutParams().apply {
            width = 0
            height = GridLayout.LayoutParams.WRAP_CONTENT
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        }
        button.layoutParams = params

        button.setTextAppearance(requireContext(), com.example.spinoloco.R.style.CustomButtonStyle)

        return button
    }

    private fun createColumnSpacing(spacing: Int): Space {
        val space = Space(requireContext())

        val params = GridLayout.LayoutParams().apply {
            width = spacing
            height = 1
        }
        space.layoutParams = params

        return space
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
