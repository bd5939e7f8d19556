package com.example.spinoloco.main.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.example.spinoloco.main.ui.bottomsheet.ChooseFileType
import com.example.spinoloco.main.ui.bottomsheet.FileChooserBottomSheet
import java.io.File

/**
 * The file chooser of the main WebView (the KYC documents page): FileChooserBottomSheet picks the
 * source, the picker's Uri goes back to the page, null when nothing was chosen. Made while the
 * fragment is constructed, as the launchers must be registered before it is created.
 */
class KycFileChooser(private val fragment: Fragment) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var photoUri: Uri? = null

    private val pickContent =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { giveToPage(it) }
    private val takePicture =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { giveToPage(if (it) photoUri else null) }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
    ): Boolean {
        this.filePathCallback = filePathCallback
        val sheet = FileChooserBottomSheet()
        sheet.setFileChooserCallback { type ->
            when (type) {
                ChooseFileType.CAMERA -> takePhoto()
                ChooseFileType.GALLERY -> pickContent.launch("image/*")
                ChooseFileType.FILE -> pickContent.launch("*/*")
                null -> giveToPage(null)
            }
        }
        sheet.show(fragment.childFragmentManager, "FileChooserBottomSheet")
        return true
    }

    private fun takePhoto() {
        val context = fragment.requireContext()
        val photo = File.createTempFile("kyc", ".jpg", context.cacheDir)
        photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
        takePicture.launch(photoUri!!)
    }

    // The page waits for one answer per request; null lets it ask again.
    private fun giveToPage(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }
}
