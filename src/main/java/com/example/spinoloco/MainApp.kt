/*
 * Sets up user preferences and Firebase when the process starts.
 */
package com.example.spinoloco

import com.example.core.BaseApplication
import com.example.core.data.UserSharedPreferences
import com.google.firebase.FirebaseApp

class MainApp : BaseApplication() {
    override fun onCreate() {
        UserSharedPreferences.init(this)
        FirebaseApp.initializeApp(this)
        // Called last, so both are initialized before the base startup runs.
        super.onCreate()
    }
}
