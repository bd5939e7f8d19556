/*
 * Gives subclasses a loader overlay. It is inflated into the content frame on the first
 * showLoader; after that it is only shown or hidden through its visibility. The receiver is
 * registered in onResume and removed in onPause. Loader broadcasts sent while the activity is not
 * resumed are therefore lost, and the overlay stays as it was.
 */
package com.example.spinoloco.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.spinoloco.R

/**
 * Activities that show the full-screen loader (layout_loader) over their content. While in front,
 * they also show and hide it on the "show_loader" / "hide_loader" local broadcasts of their fragments.
 */
open class BaseActivity : AppCompatActivity() {

    private var loaderView: View? = null

    private val loaderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any action other than show_loader hides the overlay; the filter lets only these two
            // through.
            if (intent?.action == "show_loader") showLoader() else hideLoader()
        }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(loaderReceiver, IntentFilter("show_loader").apply { addAction("hide_loader") })
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(loaderReceiver)
        super.onPause()
    }

    fun showLoader() {
        val loader = loaderView ?: layoutInflater.inflate(
            R.layout.layout_loader, findViewById<ViewGroup>(android.R.id.content), false
        ).also {
            // Appended last to the content frame, the overlay draws above the views already there.
            findViewById<ViewGroup>(android.R.id.content)?.addView(it)
            loaderView = it
        }
        loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        // Before the first showLoader there is no overlay, so this does nothing.
        loaderView?.visibility = View.GONE
    }
}
