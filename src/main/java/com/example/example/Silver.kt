/*
 * Gson model of an image entry with its url, size, alt text and edit data.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Nested objects start as empty instances rather than null.
 */
data class Silver(
    @SerializedName("dimensions") var dimensions: Dimensions? = Dimensions(),
    @SerializedName("alt") var alt: String? = null,
    @SerializedName("copyright") var copyright: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("edit") var edit: Edit? = Edit()
)
