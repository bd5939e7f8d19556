/*
 * Gson model for the footer warning text, with the same type, text and spans fields and defaults
 * as the footer text model.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class FooterWarningText(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("spans")
    var spans: ArrayList<String> = arrayListOf()
)
