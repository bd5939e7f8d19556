/*
 * Wraps one login token under the JSON key token, for Gson or kotlinx serialization.
 */
package com.example.spinoloco.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LoginSocketIO(
    @SerializedName("token") val token: String
)
