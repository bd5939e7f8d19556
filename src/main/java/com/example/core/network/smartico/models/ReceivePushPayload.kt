/*
 * Carries the identifiers nested as the payload of a ReceivePushEvent.
 */
package com.example.core.network.smartico.models

import com.google.gson.annotations.SerializedName

/**
 * Gson writes snake_case keys for the first three fields, and action defaults to null.
 */
data class ReceivePushPayload (
    @SerializedName("engagement_uid")
    val engagementUid: String?,
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("activity_type")
    val activityType: String?,
    val action: String? = null
)
