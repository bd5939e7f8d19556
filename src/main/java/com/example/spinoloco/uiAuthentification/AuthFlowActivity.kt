/*
 * Hosts the authentication screens by inflating the auth layout and taking the NavController from
 * its NavHostFragment.
 */
package com.example.spinoloco.uiAuthentification

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.spinoloco.R
import com.example.spinoloco.base.BaseActivity

class AuthFlowActivity : BaseActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_flow)
        // The non-null cast throws if the layout holds no NavHostFragment with id
        // nav_host_fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }
}
