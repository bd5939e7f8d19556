/*
 * Gson model of one footer link, mapping JSON "label" and "link_object" to its fields.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class FooterLinksCasino(
    @SerializedName("label")
    var label: String? = null,

    @SerializedName("link_object")
    var linkObject: LinkObject? = LinkObject()
)
