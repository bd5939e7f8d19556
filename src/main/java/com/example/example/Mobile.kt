/*
 * Gson model of image metadata: dimensions and edit start as new Dimensions() and Edit() instances
 * rather than null, while the string fields start as null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Mobile(
    @SerializedName("dimensions") var dimensions: Dimensions? = Dimensions(),
    @SerializedName("alt") var alt: String? = null,
    @SerializedName("copyright") var copyright: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("edit") var edit: Edit? = Edit()
)
