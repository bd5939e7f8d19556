/*
 * Sends a user who is not logged in, according to UserSharedPreferences, to LoginOnlyActivity, and
 * does nothing for a logged-in user.
 */
package com.example.spinoloco.webhelpers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.uiAuthentification.LoginOnlyActivity

class CoordinatorWebView {

    fun interceptToLoginCommon(context : Context){
        if (!UserSharedPreferences.isLoggedIn){
            val intent = Intent(context, LoginOnlyActivity::class.java)
            val bundle = Bundle()
            // The intent carries no new-task flag, so context should be an Activity.
            ContextCompat.startActivity(context, intent, bundle)
        }
    }
}
