package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to empty instances, so keys missing from the JSON leave them non-null.
 */
data class SideBarDecor (

  @SerializedName("dimensions" ) var dimensions : Dimensions? = Dimensions(),
  @SerializedName("alt"        ) var alt        : String?     = null,
  @SerializedName("copyright"  ) var copyright  : String?     = null,
  @SerializedName("url"        ) var url        : String?     = null,
  @SerializedName("id"         ) var id         : String?     = null,
  @SerializedName("edit"       ) var edit       : Edit?       = Edit(),
  @SerializedName("mobile"     ) var mobile     : Mobile?     = Mobile()

)
