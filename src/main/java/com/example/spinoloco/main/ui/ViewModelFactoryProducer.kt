/*
 * Supplies the host activity's default ViewModelProvider factory; requireActivity throws when the
 * fragment has no activity.
 */
package com.example.spinoloco.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

}
