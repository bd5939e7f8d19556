/*
 * Maps each navigation target to the activity class that Router.navigateToActivity puts into an
 * Intent.
 */
package com.example.spinoloco.router

import com.example.spinoloco.authentification.LoginActivity
import com.example.spinoloco.authentification.RegistrationActivity
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.splash.SplashActivity

enum class DestinationActivity(val clazz: Class<*>) {
    splash(SplashActivity::class.java),
    main(MainActivity::class.java),
    login(LoginActivity::class.java),
    registration(RegistrationActivity::class.java)
}
