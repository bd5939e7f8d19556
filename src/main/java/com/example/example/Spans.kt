/*
 * Gson model for SlideText's spans: a type plus start and end integers.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Spans(
    @SerializedName("start") var start: Int? = null,
    @SerializedName("end") var end: Int? = null,
    @SerializedName("type") var type: String? = null
)
