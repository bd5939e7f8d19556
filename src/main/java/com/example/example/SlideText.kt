/*
 * Gson model of a text block whose spans list starts empty rather than null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Spans holds Spans entries, each with a type and start and end integers.
 */
data class SlideText(
    @SerializedName("type") var type: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("spans") var spans: ArrayList<Spans> = arrayListOf(),
    @SerializedName("direction") var direction: String? = null
)
