/*
 * Starts the application declared in the manifest under Robolectric. It checks that the app is a
 * MainApp, that BaseApplication.instance is that same object, and that Firebase holds at least one
 * app for it.
 */
package com.example.spinoloco

import com.example.core.BaseApplication
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationFromTheManifestSetsUpFirebase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApp)
        assertSame(app, BaseApplication.instance)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
    }
}
