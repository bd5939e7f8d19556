/*
 * Shows a web page inside a fragment, taking the address from the "url" argument when the view is
 * created. openUrl installs a WebViewClient, sets an auth cookie on the view when the repository
 * holds an access token, registers the JavaScript bridge, and then loads the page. During each
 * page load the client shows and hides the activity's loader and injects scripts. Navigation
 * events sent from the page through the bridge become local broadcasts with action strings such as
 * "open_home" or "open_deposit", which other components can act on.
 */
package com.example.spinoloco.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.core.repositories.UserRepository
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.ProfileWebviewFragmentBinding
import com.example.spinoloco.postMessageEvents.PostMessageEvents
import com.example.spinoloco.webhelpers.WinpotJSInterface
import utils.runOnUiThread
import utils.setWinpotAuthCookie

class ProfileWebViewFragment : Fragment() {

    /**
     * Set in onCreateView before openUrl can run, so reading it before the view is inflated
     * throws.
     */
    lateinit var binding: ProfileWebviewFragmentBinding

    val userRepository = UserRepository()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileWebviewFragmentBinding.inflate(inflater, container, false)

        // When the "url" argument is missing, no page is loaded and the WebView stays blank.
        val url = arguments?.getString("url")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        if(url != null) {
            openUrl(url)
        }

        return binding.root
    }

    /**
     * The tab parameter is both the address to load and the reference host for HTTP auth
     * challenges.
     */
    fun openUrl(tab: String){
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true

        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Every navigation is loaded into this same WebView, and returning true stops the
            // system from handing the URL to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("TAG", "shouldOverrideUrlLoading: $url")
                view.loadUrl(url)
                return true
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                val authHost = Uri.parse(tab).host
                if (authHost != null && host.equals(authHost, ignoreCase = true)) {
                    handler.proceed("AUTH_USERNAME_PLACEHOLDER", "AUTH_PASSWORD_PLACEHOLDER")
                } else {
                    handler.cancel()
                }
                Log.d("TAG", "host:" + host)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)

                injectScripts()
            }

            // Each script in PostMessageEvents.webScripts runs in order, and their results are
            // discarded because the callback is null.
            private fun injectScripts() {
                for (s in PostMessageEvents.webScripts) {
                    binding.webView.evaluateJavascript(s, null)
                }
            }

            // The loader is shown or hidden only when the host activity is a BaseActivity;
            // otherwise these calls do nothing.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("TAG", "onPageStarted")
                (activity as? BaseActivity)?.showLoader()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("TAG", "onPageFinished")

                // Forward the page's postMessage events to the native listener
                binding.webView.evaluateJavascript(
                    WinpotJSInterface.winpotEventListenerScript,
                    null
                )
                (activity as? BaseActivity)?.hideLoader()
            }
        }

        // This runs before loadUrl, so anything it sets on the view is already in place for the
        // first request.
        if(userRepository.getAccessToken() != "") {
            binding.webView.setWinpotAuthCookie()
        }

        // The bridge must be registered before loadUrl, because WebView only exposes added
        // JavaScript interfaces to pages loaded after the call.
        binding.webView.addEventListenerScript()
        binding.webView.loadUrl(tab)

    }

    private fun WebView.addEventListenerScript() {
        val jsInterface = WinpotJSInterface()

        // The overrides that only call super keep the interface's default behaviour. The others
        // post a local broadcast through runOnUiThread. requireContext throws if the fragment is
        // detached when that code runs.
        jsInterface.setWinpotEventListener(object : WinpotJSInterface.JSEventListener {
            override fun closeVerificationScreen() {
                super.closeVerificationScreen()
            }

            override fun hideLoader() {
                super.hideLoader()
            }

            override fun onBalanceUpdate() {
                super.onBalanceUpdate()
            }

            override fun openGamificationPopup() {
                super.openGamificationPopup()
            }

            override fun openPromoScreen() {
                super.openPromoScreen()
                runOnUiThread{
                    val intent = Intent("open_promo")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

                }
            }

            override fun openHomeScreen() {
                super.openHomeScreen()
                runOnUiThread {
                    val intent = Intent("open_home")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            override fun openVerificationScreen() {
                super.openVerificationScreen()
                runOnUiThread {
                    Log.d("EVENT", "openVerificationScreen")
                    val intent = Intent("open_home")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            override fun openLoginScreen() {
                super.openLoginScreen()
                runOnUiThread {
                    val intent = Intent("open_registration")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }

            // Both openLoginScreen and openRegisterScreen send the same "open_registration"
            // action.
            override fun openRegisterScreen() {
                runOnUiThread {
                    val intent = Intent("open_registration")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }

            }

            override fun openDepositScreen() {

                runOnUiThread {
                    val intent = Intent("open_deposit")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            }
        })

        // Page scripts reach jsInterface through the global name
        // WinpotJSInterface.winpotEventListenerScriptName.
        addJavascriptInterface(jsInterface, WinpotJSInterface.winpotEventListenerScriptName)
    }

}
