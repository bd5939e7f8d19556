/*
 * Hosts the Brazil registration flow. setContentView must run before the lookup so the host
 * fragment can be found by brasil_reg_navHost, and the cast throws if no fragment with that id
 * exists.
 */
package com.example.spinoloco.main.ui.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.spinoloco.R

class BrasilRegActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_brasil_reg)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.brasil_reg_navHost) as NavHostFragment
        navController = navHostFragment.navController

    }

}
