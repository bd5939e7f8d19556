/*
 * Gson model holding only a link type, which is null by default.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class SocialMediaLink(
    @SerializedName("link_type") var linkType: String? = null
)
