/*
 * Maps one JSON image entry for Gson, with each property bound to the key in its SerializedName
 * annotation.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so dimensions and edit start as new objects and the strings start
 * as null.
 */
data class VendorPageImage (

  @SerializedName("dimensions"  ) var dimensions  : Dimensions? = Dimensions(),
  @SerializedName("alt"         ) var alt         : String?     = null,
  @SerializedName("copyright"   ) var copyright   : String?     = null,
  @SerializedName("url"         ) var url         : String?     = null,
  @SerializedName("id"          ) var id          : String?     = null,
  @SerializedName("edit"        ) var edit        : Edit?       = Edit()

)
