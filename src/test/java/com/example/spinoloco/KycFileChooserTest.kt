/*
 * Exercises the main WebView's file chooser. The test calls the WebChromeClient's
 * onShowFileChooser itself, passing a callback that records each answer, and then drives the
 * FileChooserBottomSheet that appears. Each option starts an activity for result: picker reads
 * that intent from the shadow activity, and receiveResult feeds a result back. A picked or
 * captured Uri must reach the callback as a one-element array, while a dismissed sheet or a
 * cancelled picker must deliver null exactly once.
 */
package com.example.spinoloco

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebView
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.main.ui.WebViewFragment
import com.example.spinoloco.main.ui.bottomsheet.FileChooserBottomSheet
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** KYC file chooser of the main WebView. */
@RunWith(RobolectricTestRunner::class)
class KycFileChooserTest {
    private lateinit var main: MainActivity
    private lateinit var fragment: WebViewFragment
    /**
     * Every callback answer is appended, null included, so the size counts calls.
     */
    private val answers = mutableListOf<Array<Uri>?>()

    @Before
    fun openMain() {
        StubServer.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.last() as WebViewFragment
    }

    /** The page asks for a file; returns the sheet shown. */
    private fun pageAsks(): FileChooserBottomSheet {
        val web: WebView = fragment.binding.webView
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { answers += it }, null)
        // Idling lets the sheet's show transaction commit before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.childFragmentManager.findFragmentByTag("FileChooserBottomSheet") as FileChooserBottomSheet
    }

    /**
     * Idling first lets the click's startActivityForResult run; the shadow then hands back that
     * started intent.
     */
    private fun picker(): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    @Test
    fun galleryPickReachesThePage() {
        val sheet = pageAsks().viewBinding
        assertEquals(listOf("Camera", "Gallery", "File"), listOf(sheet.btnCamera, sheet.btnGallery, sheet.btnFile).map { it.text.toString() })
        sheet.btnGallery.performClick()
        val picker = picker()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)

        val picked = Uri.parse("content://media/external/images/media/7")
        // The picked Uri travels in the result intent's data and must reach the page unchanged.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), answers.single())
    }

    @Test
    fun cameraPhotoIsSharedThroughTheFileProvider() {
        pageAsks().viewBinding.btnCamera.performClick()
        val camera = picker()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera is told to write to an EXTRA_OUTPUT Uri from the app's FileProvider. The
        // result intent here is null, so the answer can only be that Uri.
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.example.spinoloco.fileprovider", photo.authority)
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        assertArrayEquals(arrayOf(photo), answers.single())
    }

    @Test
    fun sheetClosedOrPickerCancelledGivesThePageNull() {
        // Dismissing the sheet without a pick must still answer, with null, once.
        pageAsks().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, answers.size)
        assertNull(answers[0])

        pageAsks().viewBinding.btnFile.performClick()
        val picker = picker()
        // The File option accepts any type.
        assertEquals("*/*", picker.type)
        // A cancelled picker gives the page null as its second answer.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null)
        assertEquals(2, answers.size)
        assertNull(answers[1])
    }
}
