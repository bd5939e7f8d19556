/*
 * Hosts the login-only navigation graph and shows or hides a loader when fragments send
 * "show_loader" or "hide_loader" local broadcasts. onCreate finds the NavHostFragment, builds a
 * single receiver that maps each action to showLoader or hideLoader, and registers it. onDestroy
 * removes it.
 */
package com.example.spinoloco.uiAuthentification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.spinoloco.R
import com.example.spinoloco.base.BaseActivity

class LoginOnlyActivity : BaseActivity() {

    private lateinit var navController: NavController
    private lateinit var loaderReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_only)

        // The cast throws if the container is absent or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.login_only_nav_host) as NavHostFragment
        navController = navHostFragment.navController

        loaderReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or any other action falls through and is ignored.
                when (intent?.action) {
                    "show_loader" -> showLoader()
                    "hide_loader" -> hideLoader()
                }
            }
        }

        // LocalBroadcastManager delivers only within this process. Each action gets its own
        // registration, and both are dropped in onDestroy.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(loaderReceiver, IntentFilter("show_loader"))

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(loaderReceiver, IntentFilter("hide_loader"))
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no loader broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(loaderReceiver)
        super.onDestroy()
    }
}
