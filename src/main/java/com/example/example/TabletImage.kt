/*
 * Holds one image entry mapped from JSON by Gson; each annotated backing field takes the value of
 * the JSON key named in its annotation.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin adds a no-argument constructor, so a missing "dimensions"
 * or "edit" key leaves a fresh object, while explicit JSON null stores null.
 */
data class TabletImage(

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
