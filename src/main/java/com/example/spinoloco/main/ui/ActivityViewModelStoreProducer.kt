/*
 * Hands out the host activity's ViewModelStore, so view models live as long as that activity.
 */
package com.example.spinoloco.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
