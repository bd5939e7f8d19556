package com.tornetor.core_network.smartico.models.request

import com.example.core.data.UserSharedPreferences
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Request model for session initialization
 */
data class InitSessionRequestOld(
    val cid: Int = 3,
    val label_name: String = "YOUR_LABEL_NAME",
    val brand_key: String = "YOUR_BRAND_KEY",
    val device_id: String = UserSharedPreferences.firebaseToken ?: "00000000-0000-0000-0000-000000000000",
    val session_id: String = UUID.randomUUID().toString(),
    val tracker_version: String = TRACKER_VERSION,
    val page: String = "https://demo.smartico.ai/",
    @SerializedName("ua")
    val ua: Ua = Ua(),
    val ts: Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID().toString(),
)
