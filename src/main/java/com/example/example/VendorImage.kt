/*
 * Represents one image entry deserialized from JSON by Gson, with each key bound to a field
 * through its annotation.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is defaulted, so a no-argument constructor exists, and "dimensions" and "edit"
 * stay as new instances unless JSON supplies those keys.
 */
data class VendorImage(

    @field:SerializedName("dimensions")
    var dimensions: Dimensions? = Dimensions(),

    @field:SerializedName("alt")
    var alt: String? = null,

    @field:SerializedName("copyright")
    var copyright: String? = null,

    @field:SerializedName("url")
    var url: String? = null,

    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("edit")
    var edit: Edit? = Edit()
)
