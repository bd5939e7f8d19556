/*
 * Gson model pairing a link type with a URL, both defaulting to null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class LinkObject(
    @SerializedName("link_type" ) var linkType : String?  = null,
    @SerializedName("url"       ) var url      : String?  = null,
)
