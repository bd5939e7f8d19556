// Stand-in for the Seon Android SDK's SeonCallback, because that SDK is not served here.
package io.seon.androidsdk.service

fun interface SeonCallback {
    fun onComplete(fingerprint: String?)
}
