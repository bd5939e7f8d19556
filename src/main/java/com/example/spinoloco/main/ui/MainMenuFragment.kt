/*
 * Shows a side menu with a top bar that changes with the login state reported by
 * UserSharedPreferences: sign-in and sign-up buttons when logged out, and balance and deposit
 * controls when logged in. Most taps open the web view destination with a URL from UrlProvider or
 * start one of the two auth activities. Before leaving, they update flags on the activity-scoped
 * SpinolocoViewModel. While the fragment is STARTED, it refreshes the header and rewrites the
 * initial letter and amount for each balance from viewModel.total. Closing the menu navigates up
 * and clears MainActivity's isMenu flag.
 */
package com.example.spinoloco.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.core.data.UserSharedPreferences
import com.example.core.data.db.entites.ItemsData
import com.example.core.repositories.UserRepository
import com.example.spinoloco.databinding.FragmentMainMenuBinding
import com.example.spinoloco.databinding.TopBarLayoutSpinolocoBinding
import com.example.spinoloco.main.domain.helpers.MenuOptions
import com.example.spinoloco.main.domain.helpers.UrlProvider
import com.example.spinoloco.main.ui.adapters.MenuOptionsAdapter
import com.example.spinoloco.main.ui.auth.LoginOnlySpinolocoActivity
import com.example.spinoloco.main.ui.auth.SpinolocoFullAuthFlow
import com.example.spinoloco.ui.SpinolocoViewModel
import com.example.spinoloco.uiAuthentification.SpinolocoRegViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID

class MainMenuFragment : Fragment() {
    private lateinit var binding: FragmentMainMenuBinding
    /**
     * Bound to the same root as the menu layout, so the top-bar views are found inside this
     * fragment's view tree; it is lateinit and must not be touched before onCreateView.
     */
    internal lateinit var topBarLayoutSpinolocoBinding: TopBarLayoutSpinolocoBinding
    /**
     * Obtained with activityViewModels, so this is the instance scoped to the hosting activity
     * rather than to this fragment.
     */
    internal val viewModel: SpinolocoViewModel by activityViewModels()
    /**
     * Tracks whether the account options list is showing; it starts false to match the GONE set in
     * onViewCreated.
     */
    private var isExpanded: Boolean = false
    private lateinit var vm : SpinolocoRegViewModel
    var urlProvider: UrlProvider = UrlProvider()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainMenuBinding.inflate(inflater, container, false)
        topBarLayoutSpinolocoBinding = TopBarLayoutSpinolocoBinding.bind(binding.root)
        // Scoped to this fragment, unlike viewModel, so it is discarded with the fragment.
        vm = ViewModelProvider(this).get(SpinolocoRegViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarLayoutSpinolocoBinding.depositBtn.setOnClickListener {
            toWebView(urlProvider.toDeposit)
        }
        topBarLayoutSpinolocoBinding.amount.setOnClickListener {
            toWebView(urlProvider.cartera)
        }
        topBarLayoutSpinolocoBinding.menuView.setOnClickListener {
            hideMenu()
        }
        topBarLayoutSpinolocoBinding.signUp.setOnClickListener {
            viewModel.toggleForRefreshWebView()
            startActivity(Intent(requireContext(), SpinolocoFullAuthFlow::class.java))
            hideMenu()
        }
        topBarLayoutSpinolocoBinding.signIn.setOnClickListener {
            viewModel.toggleForRefreshWebView()
            startActivity(Intent(requireContext(), LoginOnlySpinolocoActivity::class.java))
            hideMenu()
        }
        topBarLayoutSpinolocoBinding.imageView2.setOnClickListener {
            toWebView(urlProvider.startScreen)
        }

            // repeatOnLifecycle restarts this block each time the fragment reaches STARTED and
            // cancels it on stop, so the header visibility is checked again after an auth activity
            // returns.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    refreshHeader(topBarLayoutSpinolocoBinding)
                    // The nickname's first letter is used when user data exists, otherwise the
                    // stored initialLetter; Locale.ROOT keeps the uppercasing independent of the
                    // device language.
                    viewModel.total.collectLatest { balance ->
                        val initial = (UserRepository.userData?.nickName?.let { viewModel.getFirstLetter(it) }
                            ?.toString() ?: UserSharedPreferences.initialLetter).uppercase(Locale.ROOT)
                        topBarLayoutSpinolocoBinding.userName.text = initial
                        topBarLayoutSpinolocoBinding.amount.text = "${UserSharedPreferences.currencySymbol} $balance"
                    }
                }
            }

        binding.recyclerView.visibility = View.GONE
        binding.recyclerView.adapter = MenuOptionsAdapter({ toWebView("https://${urlProvider.domain}/${urlProvider.language}/${it.removePrefix("/")}") }, {})
            .apply { submitList(MenuOptions.listOfOptions.map { ItemsData(getString(it.option), UUID.randomUUID(), it.link) }) }
        // When logged out, logOut keeps its layout space (INVISIBLE) while evoGames is removed
        // entirely (GONE).
        if (!UserSharedPreferences.isLoggedIn()){
            binding.logOut.visibility = View.INVISIBLE
            binding.evoGames.visibility = View.GONE
        }
        binding.myAccTxt.setOnClickListener {
            // Logged-in users expand or collapse the options list, while anyone else is sent to
            // login, which also leaves the menu.
            if (UserSharedPreferences.isLoggedIn())
                toggleMyAcc()
            else
                toLogin()
            viewModel.toggleHomePage(false)
        }
        binding.supportTxt.setOnClickListener {
            toWebView(urlProvider.toCasino)
        }
        binding.versionNumber.text = "v2-prod"
    }

    /**
     * Runs whenever the fragment pauses, including when an auth activity covers it.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).isMenu = false
    }
    private fun toLogin(){
        viewModel.toggleHomePage(false)
        startActivity(Intent(requireContext(),LoginOnlySpinolocoActivity::class.java))
        // Pops the menu after starting the login activity.
        findNavController().navigateUp()
        viewModel.toggleForRefreshWebView()
    }
    /**
     * Each branch sets all six views, so a login state change fully flips the header, and the safe
     * calls accept a null binding.
     */
    internal fun refreshHeader(topBar: TopBarLayoutSpinolocoBinding?) {
        val isLoggedIn = UserSharedPreferences.isLoggedIn()
        if (isLoggedIn) {
            topBar?.autentification?.visibility = View.GONE
            topBar?.signIn?.visibility = View.GONE
            topBar?.signUp?.visibility = View.GONE
            topBar?.loggedIn?.visibility = View.VISIBLE
            topBar?.amount?.visibility = View.VISIBLE
            topBar?.depositBtn?.visibility = View.VISIBLE
        } else {
            topBar?.autentification?.visibility = View.VISIBLE
            topBar?.signIn?.visibility = View.VISIBLE
            topBar?.signUp?.visibility = View.VISIBLE
            topBar?.loggedIn?.visibility = View.GONE
            topBar?.amount?.visibility = View.GONE
            topBar?.depositBtn?.visibility = View.GONE
        }
    }

     /**
      * Sets the home page flag to true, unlike toWebView, which sets it to false.
      */
     fun hideMenu(){
        viewModel.toggleHomePage(true)
        findNavController().navigateUp()
        (activity as MainActivity).isMenu = false
    }
    private fun toWebView(url: String) {
        viewModel.toggleHomePage(false)
         findNavController().navigate(MainMenuFragmentDirections.toWebView(url))
    }

    private fun toggleMyAcc(){
        // Each branch sets the list visibility and returns the negated flag, so the view and
        // isExpanded change together.
        isExpanded = if (!isExpanded){
            binding.recyclerView.visibility = View.VISIBLE
            !isExpanded
        }
        else{
            binding.recyclerView.visibility = View.GONE
            !isExpanded
        }
    }
}
