/*
 * Hosts the full authentication navigation graph and captures its NavController once the layout is
 * set. SpinolocoLogin starts this activity for sign-up when the login runs inside
 * LoginOnlySpinolocoActivity.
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

class SpinolocoFullAuthFlow : BaseActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spinoloco_full_auth_flow)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.spinoloco_fullAuth_host) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * Applies the saved language, or "en" if none is stored, to the base context before any
     * resources load.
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
