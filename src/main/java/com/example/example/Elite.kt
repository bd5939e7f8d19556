package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Missing dimensions or edit keys leave empty objects, not null; other missing fields stay null.
 */
data class Elite(

        @SerializedName("dimensions") var dimensions: Dimensions? = Dimensions(),
        @SerializedName("alt") var alt: String? = null,
        @SerializedName("copyright") var copyright: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("edit") var edit: Edit? = Edit()

)
