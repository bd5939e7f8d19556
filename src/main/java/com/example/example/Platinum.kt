package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Dimensions and edit start as new objects rather than null, unless the JSON supplies null.
 */
data class Platinum (

  @SerializedName("dimensions" ) var dimensions : Dimensions? = Dimensions(),
  @SerializedName("alt"        ) var alt        : String?     = null,
  @SerializedName("copyright"  ) var copyright  : String?     = null,
  @SerializedName("url"        ) var url        : String?     = null,
  @SerializedName("id"         ) var id         : String?     = null,
  @SerializedName("edit"       ) var edit       : Edit?       = Edit()

)
