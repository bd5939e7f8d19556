/*
 * Describes a push engagement event, with JSON keys set through Gson's SerializedName annotations.
 */
package com.example.core.network.smartico.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Unless the caller passes them, uuid is a new random UUID, ts is the creation time in epoch
 * milliseconds, and eventType is "engagement_impression".
 */
class ReceivePushEvent (
    val uuid: String = UUID.randomUUID().toString(),
    val ts: Long = System.currentTimeMillis(),
    @SerializedName("event_type")
    val eventType: String? = "engagement_impression",
    @SerializedName("user_ext_id")
    val userExtId: String?,
    val payload: ReceivePushPayload
)
