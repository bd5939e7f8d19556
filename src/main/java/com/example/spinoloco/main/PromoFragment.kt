/*
 * Shows the promo web page in a WebView and turns events from that page into app navigation.
 * onCreateView inflates the binding and calls openUrl, which sets up the WebView in order:
 * settings, cache, auth cookie, client, JavaScript bridge, and finally loadUrl. The client injects
 * scripts as each page commits and finishes, shows and hides the host activity's loader, and
 * blocks some links or sends them to an outside app. The bridge's callbacks run on the UI thread
 * and send local broadcasts that other components act on.
 */
package com.example.spinoloco.main

import android.content.ActivityNotFoundException
import android.content.Intent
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
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.core.repositories.UserRepository
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.PromoFragmentBinding
import com.example.spinoloco.postMessageEvents.PostMessageEvents
import com.example.spinoloco.viewModels.SportTab
import com.example.spinoloco.webhelpers.WinpotJSInterface
import utils.noAuthCookie
import utils.runOnUiThread
import utils.setWinpotAuthCookie

class PromoFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by openUrl, so openUrl must not run before the view is
     * inflated.
     */
    lateinit var binding: PromoFragmentBinding
    val userRepository = UserRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PromoFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Each time the view is recreated, the page is set up and loaded again from scratch.
        openUrl(SportTab.PROMO_TAB)
        return binding.root
    }

    fun openUrl(tab: SportTab) {
        val webView = binding.webView
        // JavaScript must be on for the evaluateJavascript injections and the bridge object to
        // work.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true



        // When userState holds false, clearCache(true) also clears the disk cache, so the page
        // loads fresh instead of from cache.
        if (!UserRepository.userState.value) webView.clearCache(true)


        // Any non-empty access token sets the auth cookie, and an empty one calls noAuthCookie
        // instead.
        if (userRepository.accessToken != "")
            webView.setWinpotAuthCookie()
        else
            webView.noAuthCookie()


        webView.webViewClient = object : WebViewClient() {

            // Runs for every page that commits in this WebView, so webScripts are injected again
            // after each navigation.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                injectScripts()
            }

            private fun injectScripts() {
                PostMessageEvents.webScripts.forEach { webView.evaluateJavascript(it, null) }
            }


            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // A null request gives the text "null", which matches no rule below and falls
                // through to the default load.
                val url = request?.url.toString()

                // This check must come before the "info/" one, because ".../info/payment-options"
                // also contains "info/"; that URL is blocked, while ".../info/terms" is opened
                // outside the app.
                if (url.contains("info/payment-options") || url.contains("tree/all")) {
                    return true
                } else if (url.contains("info/") ||
                    url.contains("faq.") ||
                    url.contains("instagram.com") ||
                    url.contains("twitter.com") ||
                    url.contains("facebook.com")
                ) {
                    openInChrome(view?.context, url)
                    return true
                } else {
                    // The default returns false, so the WebView loads the URL itself.
                    return super.shouldOverrideUrlLoading(view, request)
                }

            }


            private fun openInChrome(
                context: Context?,
                url: String
            ) {
                if (context == null) return
                if (url.isBlank()) return
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                // Without this catch, a link that no installed app can open would crash the app.
                try {
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device opens this link; the page stays.
                }
            }


            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                val expectedHost = Uri.parse(tab.value).host
                if (expectedHost != null && host.equals(expectedHost, ignoreCase = true)) {
                    handler.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER")
                } else {
                    handler.cancel()
                }
                Log.d("TAG", "host:$host")
            }

            // The cast is safe-cast, so a host activity that isn't a BaseActivity gets no loader.
            // Each showLoader here is paired with hideLoader in onPageFinished.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("TAG", "onPageStarted")
                (activity as? BaseActivity)?.showLoader()
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("TAG", "onPageFinished")


                // Runs after the page has loaded, later than the webScripts injected at commit.
                webView.evaluateJavascript(
                    WinpotJSInterface.winpotEventListenerScript, null
                )
                (activity as? BaseActivity)?.hideLoader()
            }
        }
        // The object must be added before loadUrl, because WebView only exposes it to pages loaded
        // after the call.
        addEventListenerScript(webView)
        webView.loadUrl(tab.value)
    }

    /**
     * Builds the bridge object and maps each page event to a local broadcast action.
     */
    private fun addEventListenerScript(webView: WebView) {

        val jsInterface = WinpotJSInterface()
        // Bridge methods are called on a WebView background thread, so each callback that sends a
        // broadcast switches to the UI thread first. requireContext throws if the fragment has
        // been detached by then.
        jsInterface.setWinpotEventListener(object : WinpotJSInterface.JSEventListener {

            // This callback, onBalanceUpdate and openGamificationPopup only run the interface's
            // default behavior and send no broadcast.
            override fun closeVerificationScreen() {
                super.closeVerificationScreen()

            }

            override fun onBalanceUpdate() {
                super.onBalanceUpdate()

            }

            override fun openGamificationPopup() {
                super.openGamificationPopup()


            }

            override fun openLoginScreen() {
                super.openLoginScreen()
                runOnUiThread {
                    requireContext().let {
                        // The action strings are plain text, so each receiver must register the
                        // exact same string with LocalBroadcastManager.
                        val intent = Intent("open_registration")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                }
            }

            override fun openRegisterScreen() {
                runOnUiThread {
                    requireContext().let {
                        val intent = Intent("open_registration")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                }
            }

            override fun openDepositScreen() {
                runOnUiThread {
                    requireContext().let {
                        val intent = Intent("open_deposit")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                }
            }

            override fun openVerificationScreen() {
                super.openVerificationScreen()

                runOnUiThread {
                    Log.d("EVENT", "openVerificationScreen")
                    requireContext().let {
                        // Sends the same "open_home" action that openHomeScreen sends.
                        val intent = Intent("open_home")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                }
            }

            override fun openHomeScreen() {
                super.openHomeScreen()
                runOnUiThread{
                    requireContext().let {
                        val intent = Intent("open_home")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                }
            }
            override fun openPromoScreen() {
                super.openPromoScreen()
                runOnUiThread {
                    requireContext().let {
                        val intent = Intent("open_promo")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                }
            }


        })
        // Page scripts reach the listener through the JavaScript global named by
        // winpotEventListenerScriptName.
        webView.addJavascriptInterface(jsInterface, WinpotJSInterface.winpotEventListenerScriptName)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
