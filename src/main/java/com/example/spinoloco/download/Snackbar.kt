/*
 * Shows a Material Snackbar with a string resource's text over the given view, for the given
 * duration.
 */
package com.example.spinoloco.download

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun showSnackbar(view: View, @StringRes message: Int, length: Int) {
    Snackbar.make(view, message, length).show()
}
