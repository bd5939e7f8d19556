package com.example.spinoloco.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.example.spinoloco.R

/**
 * Activities that show the full-screen loader (layout_loader) over their content.
 */
open class BaseActivity : AppCompatActivity() {

    private var loaderView: View? = null

    fun showLoader() {
        val loader = loaderView ?: layoutInflater.inflate(
            R.layout.layout_loader, findViewById<ViewGroup>(android.R.id.content), false
        ).also {
            findViewById<ViewGroup>(android.R.id.content)?.addView(it)
            loaderView = it
        }
        loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loaderView?.visibility = View.GONE
    }
}
