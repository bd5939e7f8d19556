// Stand-in for the Seon Android SDK's SeonBuilder (and the Seon object it builds), because that
// SDK is not served here. Only the members the app calls.
package io.seon.androidsdk.service

import android.content.Context
import android.os.Build
import android.util.Base64
import io.seon.androidsdk.exception.SeonException
import java.security.MessageDigest
import java.util.TimeZone

class SeonBuilder {
    private var sessionId: String? = null
    private var context: Context? = null

    fun withSessionId(sessionId: String?) = apply { this.sessionId = sessionId }

    fun withContext(context: Context?) = apply { this.context = context }

    fun build() = Seon(sessionId, context)
}

class Seon internal constructor(private val sessionId: String?, private val context: Context?) {
    /** Nothing to log here. */
    fun setLoggingEnabled(enabled: Boolean) {}

    /**
     * Answers at once, on the caller's thread: SHA-256 over the session id and the device values,
     * Base64 encoded.
     */
    @Throws(SeonException::class)
    fun getFingerprintBase64(callback: SeonCallback) {
        val ctx = context ?: throw SeonException("context is null")
        val id = sessionId ?: throw SeonException("session id is null")
        val metrics = ctx.resources.displayMetrics
        val device = listOf(
            id, Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT, ctx.packageName,
            "${metrics.widthPixels}x${metrics.heightPixels}", TimeZone.getDefault().id
        ).joinToString("|")
        val digest = MessageDigest.getInstance("SHA-256").digest(device.toByteArray())
        callback.onComplete(Base64.encodeToString(digest, Base64.NO_WRAP))
    }
}
