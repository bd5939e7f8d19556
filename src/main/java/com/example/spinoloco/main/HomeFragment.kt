/*
 * Hosts a WebView that loads a sport tab page and links it to the rest of the app. onCreateView
 * builds the binding and a MainViewModel bound to this view's WebView, then loads the sport tab.
 * It also shows or hides the host activity's loader from the model's loading flag, and listens for
 * local broadcasts that reload the page or open a link outside the app. openUrl sets cache and
 * cookies, installs a WebViewClient that filters navigation, answers HTTP auth and injects
 * scripts, and adds a JavaScript bridge before loading. Bridge callbacks leave as local broadcasts
 * for other screens to handle.
 */
package com.example.spinoloco.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.example.core.repositories.UserRepository
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.HomeFragmentBinding
import com.example.spinoloco.postMessageEvents.PostMessageEvents
import com.example.spinoloco.viewModels.MainViewModel
import com.example.spinoloco.viewModels.SportTab
import com.example.spinoloco.webhelpers.WinpotJSInterface

import utils.noAuthCookie
import utils.runOnUiThread
import utils.setWinpotAuthCookie

class HomeFragment : androidx.fragment.app.Fragment() {

    lateinit var binding: HomeFragmentBinding
    /**
     * Assigned in onCreateView before the first openUrl call, because the WebViewClient callbacks
     * read it as soon as loading starts.
     */
    internal lateinit var viewModel: MainViewModel
    /**
     * Its access token decides in openUrl whether the auth cookie or the no-auth cookie is set.
     */
    val userRepository = UserRepository()

    /**
     * Passes the WebView to MainViewModel's constructor. Any other requested class throws
     * IllegalArgumentException.
     */
    class MainViewModelFactory(private val webView: WebView) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MainViewModel(webView) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        val mainViewModelFactory = MainViewModelFactory(binding.webView)
        // Built for this view's WebView; a stored model would keep driving an earlier view.
        viewModel = mainViewModelFactory.create(MainViewModel::class.java)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        openUrl(SportTab.SPORT_TAB)
        // The loader only reacts when the host is a BaseActivity. Any other host ignores the flag.
        viewModel.isLoading.observe(this) { isLoading ->
            val parentActivity = activity as? BaseActivity
            parentActivity?.let {
                if (isLoading) {
                    it.showLoader()
                } else {
                    it.hideLoader()
                }
            }
        }

        // One receiver serves both actions. "user-logedin" reloads the sport tab with fresh
        // cookies. "openChrome" needs a "url" extra, and the !! throws NullPointerException
        // without it.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.action?.let { action ->
                    when (action) {
                        "user-logedin" -> {
                            openUrl(SportTab.SPORT_TAB)
                        }
                        "openChrome" -> {
                            openInChrome(intent.getStringExtra("url")!!)
                        }
                    }
                }
            }
        }
        val loggedInFilter = IntentFilter("user-logedin")
        // The same receiver is registered under two filters, and the single unregister on
        // ON_DESTROY removes both registrations.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, loggedInFilter)
        val openChromeFilter = IntentFilter("openChrome")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, openChromeFilter)
        // Released with this view, so a later view registers the only one.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun openUrl(tab: SportTab) {
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A logged-out state also wipes the cache, disk files included, before the cookie is
        // chosen.
        if (!UserRepository.userState.value) {
            webView.clearCache(true)
        }
        // Any non-empty token sets the auth cookie. An empty string sets the no-auth cookie
        // instead.
        if (userRepository.getAccessToken() != "") {
            webView.setWinpotAuthCookie()
        } else {
            webView.noAuthCookie()
        }
        // Each call replaces the previous client. This one captures the tab, so auth matching
        // follows the page last requested.
        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                // Credentials go only to the host of the tab's own URL, compared without case. If
                // that host is a.b, a request from A.B proceeds and one from c.d is cancelled. A
                // tab value with no host cancels every request.
                val authHost = Uri.parse(tab.value).host
                if (authHost != null && host.equals(authHost, ignoreCase = true)) {
                    handler.proceed(
                        "HTTP_AUTH_USER",
                        "HTTP_AUTH_PASSWORD"
                    )
                } else {
                    handler.cancel()
                }
                Log.d("TAG", "host:" + host)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("TAG", "onPageStarted")
                // Pairs with stopLoading in onPageFinished. The model's isLoading drives the
                // loader observed in onCreateView.
                viewModel.startLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("TAG", "onPageFinished")
                // The listener script is run again after every finished page, since a new page
                // starts without what the last one injected.
                webView.evaluateJavascript(
                    WinpotJSInterface.winpotEventListenerScript, null
                )
                viewModel.stopLoading()
            }

            // Payment and promotion links are swallowed, external links go to the browser,
            // and "tree/all" links are blocked.
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Branch order matters: a payment-options URL also contains "info/", so it must
                // reach the first branch to be swallowed rather than opened outside. Example:
                // .../info/payment-options stays put, while .../info/terms leaves the app. A null
                // request gives the text "null", which matches nothing and falls to the default.
                when {
                    url.contains("info/payment-options") ||
                            url.contains("/promotions/") -> {
                        return true
                    }

                    // Matching is by plain substring, so any URL containing "android" or "blog"
                    // anywhere, path or query included, leaves the WebView.
                    url.contains("info/") ||
                            url.contains("android") ||
                            url.contains("apps.apple.com/") ||
                            url.contains("affiliatesworld.com") ||
                            url.contains("faq.") ||
                            url.contains("blog") ||
                            url.contains("instagram.com") ||
                            url.contains("twitter.com") ||
                            url.contains("facebook.com") -> {
                        openInChrome(view?.context, url)
                        return true
                    }

                    url.contains("tree/all") -> {
                        return true
                    }

                    else -> return super.shouldOverrideUrlLoading(view, request)
                }

            }

            // Unlike the fragment's openInChrome, this asks for no package and lets the system
            // pick any handler for the link.
            private fun openInChrome(context: Context?, url: String?) {
                context?.let {
                    if (!url.isNullOrBlank()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            it.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device opens this link; the page stays.
                        }
                    }
                }
            }

            // Runs every script in PostMessageEvents.webScripts in list order and discards the
            // results.
            private fun injectScripts() {
                for (
                script: String in PostMessageEvents.webScripts
                )
                    webView.evaluateJavascript(script, null)
            }

            // Fires once the new page's content is first drawn, usually before onPageFinished, so
            // these scripts land earlier than the listener script.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                injectScripts()
            }
        }
        // The bridge is added before loadUrl so the page being loaded can reach it.
        addEventListenerScript(webView)
        webView.loadUrl(tab.value)
    }


    @SuppressLint("JavascriptInterface")
    private fun addEventListenerScript(webView: WebView) {
        // A new bridge object is made on every openUrl call and added under the same name.
        val jsInterface = WinpotJSInterface()
        jsInterface.setWinpotEventListener(object : WinpotJSInterface.JSEventListener {
            override fun openHomeScreen() {
                super.openHomeScreen()
                // Bridge methods are called off the main thread, so each callback posts its
                // broadcast through runOnUiThread. requireContext throws there if the fragment has
                // detached by then.
                this@HomeFragment.runOnUiThread {
                    val intent = Intent("open_home")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            override fun openPromoScreen() {
                super.openPromoScreen()
                this@HomeFragment.runOnUiThread {
                    val intent = Intent("open_promo")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            // Sends the same "open_home" action as openHomeScreen. Login and register likewise
            // share "open_registration".
            override fun openVerificationScreen() {
                super.openVerificationScreen()
                this@HomeFragment.runOnUiThread {
                    Log.d("EVENT", "openVerificationScreen")
                    val intent = Intent("open_home")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            override fun openLoginScreen() {
                super.openLoginScreen()
                this@HomeFragment.runOnUiThread {
                    val intent = Intent("open_registration")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            override fun openRegisterScreen() {
                this@HomeFragment.runOnUiThread {
                    val intent = Intent("open_registration")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            override fun openDepositScreen() {
                this@HomeFragment.runOnUiThread {
                    val intent = Intent("open_deposit")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }
        })
        webView.addJavascriptInterface(jsInterface, WinpotJSInterface.winpotEventListenerScriptName)
    }

    /**
     * Tries the fixed browser package first. resolveActivity gives null when that package is
     * absent, and the whole check is null when the fragment has no context. Either case falls back
     * to a plain view intent that lets the system choose. Any exception, such as no handler or a
     * detached fragment, is only printed.
     */
    fun openInChrome(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.setPackage("com.android.chrome")
            val resolveInfo =
                context?.packageManager?.resolveActivity(intent, 0)
            if (resolveInfo != null) {
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        /**
         * Builds a fresh fragment with no arguments on each call.
         */
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
