/*
 * Holds one image entry as Gson reads it from JSON, with each property matched by its serialized
 * key.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, keys missing from the JSON keep these values, while an
 * explicit JSON null overrides them.
 */
data class CategoryImage (

  @SerializedName("dimensions" ) var dimensions : Dimensions? = Dimensions(),
  @SerializedName("alt"        ) var alt        : String?     = null,
  @SerializedName("copyright"  ) var copyright  : String?     = null,
  @SerializedName("url"        ) var url        : String?     = null,
  @SerializedName("id"         ) var id         : String?     = null,
  @SerializedName("edit"       ) var edit       : Edit?       = Edit()

)
