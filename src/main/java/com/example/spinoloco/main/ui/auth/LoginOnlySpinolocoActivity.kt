/*
 * Hosts a login-only navigation graph and takes its NavController from the NavHostFragment.
 * SpinolocoLogin checks for this activity type to decide whether sign-up opens the full auth flow.
 */
package com.example.spinoloco.main.ui.auth

import android.content.Context
import android.os.Bundle
import com.example.spinoloco.base.BaseActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.R
import utils.LocaleService

class LoginOnlySpinolocoActivity : BaseActivity() {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_only_spinoloco)

        val nav = supportFragmentManager.findFragmentById(R.id.login_only_nav_host_spinoloco) as NavHostFragment
        navController = nav.navController
    }

    /**
     * Wraps the base context with the stored language, or "en" when none is saved, so resources
     * resolve in that locale from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleService.updateBaseContextLocale(
                newBase,
                UserSharedPreferences.getLanguage() ?: "en"
            )
        )
    }

}
