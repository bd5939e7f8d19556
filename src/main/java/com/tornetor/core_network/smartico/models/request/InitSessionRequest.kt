/*
 * Holds the body of a session-initialization request. Gson @SerializedName annotations map its
 * fields to snake_case JSON keys, so the Kotlin property names can change without changing the
 * sent keys. Defaults are evaluated on each construction: deviceId reads the current Firebase
 * token, sessionId and uuid are two separate random UUIDs, and timestamp comes from the current
 * clock.
 */
package com.tornetor.core_network.smartico.models.request

import com.example.core.data.UserSharedPreferences
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Default trackerVersion for InitSessionRequest; InitSessionRequestOld in this package also uses
 * it as its default.
 */
internal const val TRACKER_VERSION: String = "1.3.30"

/**
 * Request model for session initialization
 */
data class InitSessionRequest(
    @SerializedName("cid")
    val cid: Int = 3,
    @SerializedName("label_name")
    val labelName: String = "YOUR_LABEL_NAME",
    @SerializedName("brand_key")
    val brandKey: String = "YOUR_BRAND_KEY",
    @SerializedName("device_id")
    val deviceId: String = UserSharedPreferences.firebaseToken,
    @SerializedName("ua")
    val ua: Ua = Ua(),
    @SerializedName("page")
    val page: String? = null,
    @SerializedName("tracker_version")
    val trackerVersion: String = TRACKER_VERSION,
    @SerializedName("session_id")
    val sessionId: String = UUID.randomUUID().toString(),
    @SerializedName("ts")
    val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("uuid")
    val uuid: String = UUID.randomUUID().toString()
)
