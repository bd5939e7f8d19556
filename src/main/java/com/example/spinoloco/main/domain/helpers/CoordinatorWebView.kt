/*
 * Redirects a user whom UserSharedPreferences reports as logged out to a login-only screen. The
 * two methods differ in which activity they start and in whether a caller flag can skip the
 * redirect.
 */
package com.example.spinoloco.main.domain.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.main.ui.auth.LoginOnlySpinolocoActivity
import com.example.spinoloco.uiAuthentification.LoginOnlyActivity

class CoordinatorWebView {

    /**
     * Every call made while logged out starts LoginOnlyActivity with an empty options Bundle, and
     * a call made while logged in does nothing.
     */
    fun interceptToLoginCommon(context: Context){
        val isLogin = UserSharedPreferences.isLoggedIn()
        if(!isLogin) {
            val loginOnlyCasinoIntent = Intent(context, LoginOnlyActivity::class.java)
            val options = Bundle()
            ContextCompat.startActivity(context,loginOnlyCasinoIntent, options)
        }
    }


    /**
     * Starts LoginOnlySpinolocoActivity only when isCatched and the login state are both false.
     */
    fun interceptToLogin(context: Context,isCatched :Boolean, callback: Unit){
        val isLogin = UserSharedPreferences.isLoggedIn()
        if(!isCatched && !isLogin) {
            val loginOnlyCasinoIntent = Intent(context, LoginOnlySpinolocoActivity::class.java)
            val options = Bundle()
            ContextCompat.startActivity(context,loginOnlyCasinoIntent, options)
        }
    }

}
