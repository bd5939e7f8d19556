/*
 * Hosts the casino site in a WebView under a native top bar, with a side drawer (leftM), a logout
 * alert and a bottom tab bar. onViewCreated puts CommonJsInterface and the file chooser on the
 * WebView, loads the "url" argument or the start screen, and listens for local inbox-count
 * broadcasts until onDestroyView. The view model's flows are collected in the view lifecycle's
 * scope, and each value is passed with the fragment to a handler class such as VipStatusSetter or
 * SocketListener. Page events arrive through the JSEventListener overrides and reach the views
 * only through onUi.
 */
package com.example.spinoloco.main.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.example.core.data.UserSharedPreferences
import com.example.core.data.db.entites.ItemsData
import com.example.core.data.db.entites.SideMenuData
import com.example.core.data.db.entites.VipLevelImageData
import com.example.spinoloco.R
import com.example.spinoloco.databinding.FragmentWebViewBinding
import com.example.spinoloco.databinding.TopBarLayoutSpinolocoBinding
import com.example.spinoloco.main.domain.helpers.CoordinatorWebView
import com.example.spinoloco.main.domain.helpers.MenuOptions
import com.example.spinoloco.main.domain.helpers.UrlProvider
import com.example.spinoloco.main.ui.adapters.MenuLanguageAdapter
import com.example.spinoloco.main.ui.adapters.MenuOptionsAdapter
import com.example.spinoloco.main.ui.adapters.SideMenuPrismicAdapter
import com.example.spinoloco.main.ui.auth.SpinolocoFullAuthFlow
import com.example.spinoloco.ui.SpinolocoViewModel
import com.example.spinoloco.webhelpers.CommonJsInterface
import com.example.spinoloco.webhelpers.SmarticoWidgetHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The main casino screen: the site in a WebView under the native top bar, with the side menu
 * (leftM) and the bottom bar. Page messages reach it through CommonJsInterface.
 */
class WebViewFragment : Fragment(), CommonJsInterface.JSEventListener {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException. It
     * still points at the last view's binding after onDestroyView, because nothing clears it.
     */
    lateinit var binding: FragmentWebViewBinding
    internal lateinit var topBarLayoutSpinolocoBinding: TopBarLayoutSpinolocoBinding
    /**
     * Created on first access by createViewModelLazy from the three producers built on this
     * fragment; the store producer decides which owner holds the instance.
     */
    internal val viewModel: SpinolocoViewModel by createViewModelLazy(
        SpinolocoViewModel::class,
        ActivityViewModelStoreProducer(this),
        ViewModelCreationExtrasProducer(null, this),
        ViewModelFactoryProducer(this)
    )
    val appCoordinator = CoordinatorWebView()
    private val urlProvider = UrlProvider()
    /**
     * This has to stay a field initializer. Its constructor registers activity-result launchers,
     * and registering after the fragment has passed onCreate throws IllegalStateException.
     */
    private val fileChooser = KycFileChooser(this)

    // The page's inbox count, sent by CommonJsInterface.onEventCounterUpdate.
    private val inboxCounterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without a "count" string extra is ignored. The value is shown exactly as
            // sent, without parsing, and nothing here hides the badges again.
            val count = intent?.getStringExtra("count") ?: return
            binding.inboxCount.text = count
            binding.topBar.inboxCounterTop.text = count
            binding.inboxCount.visibility = View.VISIBLE
            binding.topBar.inboxCounterTop.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        topBarLayoutSpinolocoBinding = binding.topBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.animatedLoader()
        binding.updateTop(requireActivity())
        val jsInterface = CommonJsInterface(requireContext())
        jsInterface.setWinpotEventListener(this)
        // The interface and the chrome client are set before the first openUrl, because an object
        // added with addJavascriptInterface only becomes visible to pages loaded after the call.
        binding.webView.addJavascriptInterface(jsInterface, CommonJsInterface.winpotEventListenerScriptName)
        binding.webView.webChromeClient = fileChooser
        binding.openUrl(arguments?.getString("url") ?: urlProvider.startScreen, {}, Unit)
        // The receiver is registered with the view and unregistered in onDestroyView. onReceive
        // writes to binding, so it must not outlive the view.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(inboxCounterReceiver, IntentFilter("updateCounterOfInbox"))

        binding.topBar.menuView.setOnClickListener {
            // GONE means closed. Any other visibility, INVISIBLE included, counts as open and is
            // hidden on click. The icon shows the cross while the drawer is open and the burger
            // while it is closed.
            if (binding.leftM.root.visibility == View.GONE) {
                binding.showViewWithAnimation(Unit)
                binding.topBar.menuView.setImageResource(R.drawable.cross_svgrepo_com)
            } else {
                binding.hideViewWithAnimation(Unit)
                binding.topBar.menuView.setImageResource(R.drawable.burger_menu_svgrepo_com)
            }
        }
        setSideMenu()
        binding.topBar.signIn.setOnClickListener { OpenLoginScreen(this).open() }
        // toggleForRefreshWebView is called before the auth activity starts. When that activity
        // returns, onResume reloads the start screen if viewModel.isReload is set.
        binding.topBar.signUp.setOnClickListener {
            viewModel.toggleForRefreshWebView()
            startActivity(Intent(requireContext(), SpinolocoFullAuthFlow::class.java))
        }

        // The scope belongs to the view lifecycle, so every collector is cancelled in
        // onDestroyView and started again with the next view. Collectors therefore do not pile up
        // over the fragment's whole lifetime.
        with(viewLifecycleOwner) {
            // Only the header total is tied to STARTED: repeatOnLifecycle cancels
            // HeaderTotalCollector on stop and restarts it on start. The other collectors run for
            // as long as the view exists.
            lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, HeaderTotalCollector(this@WebViewFragment)) }
            // isLoggedIn has two independent collectors, one for the screen state and one for the
            // socket. Each receives every value, with no fixed order between the two.
            lifecycleScope.launch { viewModel.isLoggedIn.collect(UserStateChangeCollector(this@WebViewFragment)) }
            lifecycleScope.launch { viewModel.isLoggedIn.collect { SocketListener(this@WebViewFragment)(it) } }
            lifecycleScope.launch { viewModel.sideMenuData.collect { SideMenuObserver(this@WebViewFragment)(it) } }
            lifecycleScope.launch { viewModel.headerDecor.filterNotNull().collect { HeaderDecorObserver(this@WebViewFragment)(it) } }
            lifecycleScope.launch { viewModel.sideBarDecor.filterNotNull().collect { SidebarDecorObserver(this@WebViewFragment)(it) } }
            lifecycleScope.launch { viewModel.imageVip.filterNotNull().collect { VipStatusSetter(this@WebViewFragment)(it) } }
            lifecycleScope.launch { viewModel.apkUrl.filterNotNull().collect { ForceUpdateObserver(this@WebViewFragment)(it) } }
        }
    }

    // Back from a login or registration screen opened here: the page is loaded again with the
    // cookies of the new login state.
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the reload happens only while viewModel.isReload is true.
        // The auth check is started before the start screen is opened again.
        if (viewModel.isReload) {
            viewModel.toggleAfterRefresh()
            viewModel.checkUserAuthorization()
            binding.openUrl(urlProvider.startScreen, {}, Unit)
        }
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(inboxCounterReceiver)
        super.onDestroyView()
    }

    fun handleForceUpdate(url: String) {
        // This is a global action, so it can be taken from whatever destination is current. The
        // url becomes the "url" argument that ForceUpdateFragment requires.
        findNavController().navigate(WebViewFragmentDirections.actionGlobalForceUpdateFragment(url))
    }

    // The image of the stored VIP level (0 entry .. 6 elite) behind the user's initial; 9, the
    // default before any login, has none.
    fun setVipStatus(vipLevel: VipLevelImageData) {
        // The level comes from preferences, not from vipLevel: a stored 3 picks vipLevel.gold's
        // url. A missing image gives a null url that still goes to loadBackground. Any value
        // outside 0..6 leaves the background unchanged.
        val image = when (UserSharedPreferences.getVipStatus()) {
            0 -> vipLevel.entry?.url
            1 -> vipLevel.bronze?.url
            2 -> vipLevel.silver?.url
            3 -> vipLevel.gold?.url
            4 -> vipLevel.platinum?.url
            5 -> vipLevel.diamond?.url
            6 -> vipLevel.elite?.url
            else -> return
        }
        binding.topBar.userName.loadBackground(image)
    }

    // Opens the balance socket for a logged-in user, unless it is already connected.
    fun launchSocket(isLoggedIn: Boolean) {
        if (isLoggedIn && !viewModel.isSocketConnected.value) viewModel.balanceSocket.startSocketConnection(UserSharedPreferences.accessToken)
    }

    fun stopWebSocket() {
        viewModel.balanceSocket.stopSocket()
    }

    fun handleSideBarDecor(url: String) {
        // sideBarDecor is a nullable binding field, so when that view is absent from the inflated
        // layout, the url is dropped.
        binding.leftM.sideBarDecor?.let { Glide.with(this).load(url).into(it) }
    }

    fun handleHeaderDecor(url: String) {
        binding.topBar.decorBg.loadBackground(url)
    }

    // The CMS rows of the drawer, the accordion links under its "MyAccount" row.
    fun handleSideMenu(sideMenu: Pair<List<SideMenuData>, List<ItemsData>>) {
        // A new adapter is built for each emission because the item list is passed to its
        // constructor; the rows are then submitted to it.
        val adapter = SideMenuPrismicAdapter(::openPath, ::openSmartico, sideMenu.second)
        binding.leftM.sideMenuRv.adapter = adapter
        adapter.submitList(sideMenu.first)
    }

    // The drawer (leftM): its rows open their paths here; my account and language unfold their
    // lists; log out asks first (logout_alert), then logs out and comes back logged out.
    private fun setSideMenu() {
        val activity = requireActivity()
        // These lambdas are positional, so their meaning comes from the parameter order of
        // setSideMenuClickListeners. Reordering either side can rewire the drawer without a
        // compile error wherever the parameter types match.
        binding.leftM.setSideMenuClickListeners(
            activity,
            { binding.logoutAlert.root.visibility = View.VISIBLE },
            { showTabBar() },
            { binding.leftM.recyclerView.toggleVisibility() },
            { viewModel.toggleHomePage(false) },
            { binding.leftM.recyclerView2.toggleVisibility() },
            { OpenLoginScreen(this).open() },
            binding,
            ::openPath
        )
        binding.leftM.recyclerView.adapter = MenuOptionsAdapter(::openPath, ::openSmartico).apply {
            submitList(MenuOptions.listOfOptions.map { ItemsData(getString(it.option), UUID.randomUUID(), it.link) })
        }
        // The chosen language is stored and the activity comes back in it (attachBaseContext).
        binding.leftM.recyclerView2.adapter = MenuLanguageAdapter {
            UserSharedPreferences.saveLanguage(it)
            // saveLanguage has to come first. recreate tears down this fragment's view, so nothing
            // placed after it here should touch binding.
            activity.recreate()
        }
        binding.resolveLangDropdown(activity)
        binding.logoutAlert.logoutAction.setOnClickListener { viewModel.logout(LogoutConfirmationHandler(this)) }
        binding.logoutAlert.cancelAction.setOnClickListener { binding.logoutAlert.root.visibility = View.GONE }
    }

    // A drawer path, with or without its leading "/", on the site in the language of UrlProvider.
    private fun openPath(path: String) =
        binding.openUrl("https://${urlProvider.domain}/${urlProvider.language}/${path.removePrefix("/")}", {}, Unit)

    // A Smartico link's deep link goes to the page's Smartico script.
    private fun openSmartico(dp: String) = binding.webView.evaluateJavascript("_smartico.dp('$dp')", null)

    private fun View.toggleVisibility() {
        visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    }

    // Glide loads into ImageViews only: the header decor and the VIP image are view backgrounds.
    private fun View.loadBackground(url: String?) {
        // Glide.with(this) ties the request to the view. A CustomViewTarget lets the drawable
        // become the view's background instead of an ImageView's image.
        Glide.with(this).load(url).into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }
            // Failures and clears change nothing, so the previous background stays in place.
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }

    fun showTopBar() {
        binding.topBar.root.visibility = View.VISIBLE
    }

    fun hideTopBar() {
        binding.topBar.root.visibility = View.GONE
    }

    fun showTabBar() {
        binding.tabBar.visibility = View.VISIBLE
    }

    // Page messages arrive on the WebView's JavaScript thread; the views change on the UI thread.
    private fun onUi(action: () -> Unit) {
        // Events are dropped when the fragment has no activity. The view check runs when the block
        // executes on the UI thread, not when it is posted, so an event arriving after
        // onDestroyView is ignored.
        activity?.runOnUiThread { if (view != null) action() }
    }

    override fun openLoginScreen() = onUi { OpenLoginScreen(this).open() }

    override fun onTopReached() = onUi {
        TopReachedSetScrolledUp(this)()
        binding.onscrollReached(true, requireActivity())
    }

    override fun scrolledDown() = onUi {
        ScrolledDownSetScrolledUpFalse(this)()
        binding.onscrollReached(false, requireActivity())
    }

    override fun onPageOpened() = onUi {
        PageOpenedShowMainLayout(this)()
        PageOpenedSetHomeBar(this)()
        PageOpenedPortraitShowTopBar(this)()
    }

    override fun onGameOpened() = onUi {
        // viewModel.isFromRecent picks which of the two closing handlers runs; onDepositModalClose
        // chooses between its handlers the same way, using viewModel.isSearch.
        if (viewModel.isFromRecent) GameOpenedCloseModalFromRecent(this)() else GameOpenedCloseModalSearchOff(this)()
    }

    override fun onDepositModalClose() = onUi {
        if (viewModel.isSearch) DepositModalCloseToggleSearch(this)() else DepositModalCloseShowTopBarThenHome(this)()
    }

    override fun closeTournament() = onUi { CloseTournamentSetHomeBarShowTopBar(this)() }

    override fun onStopLoader() = onUi { StopLoaderHideLoader(this)() }

    override fun onSmarticoGfDp() = onUi { SmarticoCloseHideTopBar(this)() }

    // The page's gamification popup opens Smartico's game widget over the screen.
    override fun openGamificationPopup() = onUi {
        (activity as MainActivity).openSmarticoGame(SmarticoWidgetHelper.getGameWidgetURL())
    }
}

// The forms in which the handler classes call the extensions of WebViewFragmentExtensionsKt.
fun setBottomBarToHomeState(binding: FragmentWebViewBinding, activity: Activity) = binding.setBottomBarToHomeState(activity)

fun updateTop(binding: FragmentWebViewBinding, activity: Activity) = binding.updateTop(activity)

/**
 * topBar may be null and is passed on unchanged, because the extension is declared on the nullable
 * type.
 */
fun refreshHeader(topBar: TopBarLayoutSpinolocoBinding?) = topBar.refreshHeader()
