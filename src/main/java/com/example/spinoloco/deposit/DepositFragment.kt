/*
 * Shows a deposit page in a WebView and keeps the host activity's loader in step with the view
 * model's loading state. onCreateView builds a MainViewModel around this view's WebView, enables
 * JavaScript and DOM storage, and then asks the model to open the deposit tab. It also listens for
 * a local login broadcast, which switches the same WebView to the sport tab, and it stops
 * listening when the view is destroyed.
 */
package com.example.spinoloco.deposit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.DepositeFragmentBinding
import com.example.spinoloco.main.HomeFragment
import com.example.spinoloco.viewModels.MainViewModel
import com.example.spinoloco.viewModels.SportTab

class DepositFragment : Fragment() {
    lateinit var binding: DepositeFragmentBinding
    private lateinit var viewModel: MainViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DepositeFragmentBinding.inflate(inflater, container, false)
        val webView = binding.webView
        // The factory is given this view's WebView, so the view model drives that view; a stored
        // model would keep driving an earlier view.
        val factory = HomeFragment.MainViewModelFactory(webView)
        viewModel = factory.create(MainViewModel::class.java)
        // These settings are applied before toDeposit runs, so whatever it opens in the WebView
        // starts with JavaScript and DOM storage enabled.
        binding.webView.settings.apply{
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        toDeposit()

        binding.xbutton.setOnClickListener {
            activity?.onBackPressed()
        }
        // The loader is shown or hidden only when the host extends BaseActivity; in any other
        // host, or once the fragment is detached and activity is null, the update is dropped.
        viewModel.isLoading.observe(this) { isLoading ->
            val activity = activity as? BaseActivity
            if (activity != null) {
                if (isLoading) {
                    activity.showLoader()
                }else{
                    activity.hideLoader()
                }
            }
        }
        val userLoggedInReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Any action other than the exact literal user-logedin is ignored, so this string
                // must match the one added to the filter below.
                when (intent?.action) {
                    "user-logedin"  -> {
                        viewModel.openUrl(SportTab.SPORT_TAB)
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("user-logedin")
        }

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(userLoggedInReceiver,filter)
        // Released with this view, so a closed screen no longer reacts to logins.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userLoggedInReceiver)
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Reopens the deposit tab; viewModel is lateinit, so this works only after onCreateView has
     * assigned it.
     */
    fun toDeposit(){
        viewModel.openUrl(SportTab.DEPOSIT)
    }

}
