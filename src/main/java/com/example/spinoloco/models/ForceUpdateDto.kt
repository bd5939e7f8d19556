/*
 * Gson fills these fields from the JSON keys forceUpdate, updateUrl and minVersion, which describe
 * whether an app update is required.
 */
package com.example.spinoloco.models

import com.google.gson.annotations.SerializedName

data class ForceUpdateDto (
    @SerializedName("forceUpdate") val isForceUpdate: Boolean,
    @SerializedName("updateUrl") val updateUrl: String,
    @SerializedName("minVersion") val minVersion: String
)
