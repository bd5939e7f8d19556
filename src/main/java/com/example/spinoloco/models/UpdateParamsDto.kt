/*
 * Carries a force-update flag and an update URL that Gson maps from the matching JSON keys.
 */
package com.example.spinoloco.models

import com.google.gson.annotations.SerializedName

data class UpdateParamsDto(
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean,

    @SerializedName("updateUrl")
    val updateUrl: String
)
