/*
 * Gson model of one support link in the footer: a label plus a link object from "link_object".
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class FooterLinksSupport(
    @SerializedName("label")
    var label: String? = null,

    @SerializedName("link_object")
    var linkObject: LinkObject? = LinkObject()
)
