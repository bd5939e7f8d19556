/*
 * Hosts the deposit flow: it sets the layout and takes the NavController from the NavHostFragment
 * placed in it.
 */
package com.example.spinoloco.deposit

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.spinoloco.R
import com.example.spinoloco.base.BaseActivity

class DepositFlowActivity: BaseActivity() {

    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deposit_flow)

        // The cast expects the deposit_host_fragment container to hold a NavHostFragment and
        // throws if it holds anything else or nothing.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.deposit_host_fragment) as NavHostFragment

        navController = navHostFragment.navController

    }
}
