/*
 * Shows a bottom sheet with camera, gallery and file buttons, and reports which one was tapped. A
 * tap stores the matching ChooseFileType and closes the sheet. onDismiss then passes the stored
 * choice to the callback set through setFileChooserCallback, so that callback must be set before
 * the sheet closes.
 */
package com.example.spinoloco.main.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.spinoloco.databinding.BottomsheetKycFilechooserBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FileChooserBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    lateinit var viewBinding: BottomsheetKycFilechooserBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomsheetKycFilechooserBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnCamera.setOnClickListener {
            // Only stores the choice here; the callback receives it from onDismiss once dismiss()
            // closes the sheet.
            chooserType = ChooseFileType.CAMERA
            dismiss()
        }
        viewBinding.btnGallery.setOnClickListener {
            chooserType = ChooseFileType.GALLERY
            dismiss()
        }
        viewBinding.btnFile.setOnClickListener {
            chooserType = ChooseFileType.FILE
            dismiss()
        }
    }

    private var chooserType: ChooseFileType? = null
    /**
     * Holds one listener, and a later setFileChooserCallback call replaces the earlier one.
     */
    private var callback: ((ChooseFileType?) -> Unit)? = null

    // The callback gets null when the sheet is dismissed without a choice
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke(chooserType)
    }

    fun setFileChooserCallback(callback: (ChooseFileType?) -> Unit) {
        this.callback = callback
    }
}
