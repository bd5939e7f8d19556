/*
 * A screen with a single button that asks MainActivity to show its download dialog for the url
 * argument. The cast means this fragment only works inside MainActivity.
 */
package com.example.spinoloco.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.spinoloco.databinding.FragmentForceUpdateBinding
import com.example.spinoloco.main.ui.MainActivity

/**
 * The force-update screen (destination forceUpdateFragment): its button opens MainActivity's
 * download dialog for the APK at the "url" argument.
 */
class ForceUpdateFragment : Fragment() {

    private lateinit var binding: FragmentForceUpdateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once in onViewCreated. The !! throws if the fragment is reached without a "url"
        // argument, which handleForceUpdate always passes through the directions.
        val url = requireArguments().getString("url")!!
        binding.button.setOnClickListener {
            (requireActivity() as MainActivity).showDialog(requireContext(), url)
        }
    }
}
