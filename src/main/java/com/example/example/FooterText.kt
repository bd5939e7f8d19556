/*
 * Gson model of a footer text block, with its type, its text and a list of span strings that
 * starts empty.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class FooterText(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("spans")
    var spans: ArrayList<String> = arrayListOf()
)
