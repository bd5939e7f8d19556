/*
 * Gson model matching Mobile and MobileImage field for field; dimensions and edit default to new
 * instances, the string fields to null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class MobileSmallImage(
    @SerializedName("dimensions") var dimensions: Dimensions? = Dimensions(),
    @SerializedName("alt") var alt: String? = null,
    @SerializedName("copyright") var copyright: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("edit") var edit: Edit? = Edit()
)
