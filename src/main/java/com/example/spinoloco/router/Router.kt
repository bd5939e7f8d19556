/*
 * Navigates from one Context by starting activities and swapping fragments. The fragment methods
 * cast context to AppCompatActivity, so they throw ClassCastException unless the Router was built
 * with such an activity.
 */
package com.example.spinoloco.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class Router(private val context: Context) {

    fun navigateToActivity(destination: DestinationActivity) {
        val intent = Intent(context, destination.clazz)
        context.startActivity(intent)

    }

    fun backButtonPress(activity: Activity) {
        activity.finish()
    }

    fun navigateToFragment(
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean
    ) {
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes any fragments already in the container.
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            // null leaves the back stack entry unnamed, so only navigateBack's plain pop can
            // return to it.
            transaction.addToBackStack(null)
        }
        // commit is applied asynchronously and throws if called after the activity has saved its
        // state.
        transaction.commit()
    }

    fun navigateBack() {
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        // Pops asynchronously and does nothing when the back stack is empty.
        fragmentManager.popBackStack()
    }
}
