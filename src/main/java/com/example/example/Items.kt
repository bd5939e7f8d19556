package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Property contentTile reads JSON key "content_title"; link reads "content_relative_link".
 */
data class Items(
    @SerializedName("content_title") var contentTile : String? = null,
    @SerializedName("content_relative_link") var link : String? = null,
)
