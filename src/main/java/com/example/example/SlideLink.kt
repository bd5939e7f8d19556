/*
 * Gson model of a slide's link, holding its type and url.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class SlideLink(
    @SerializedName("link_type") var linkType: String? = null,
    @SerializedName("url") var url: String? = null
)
