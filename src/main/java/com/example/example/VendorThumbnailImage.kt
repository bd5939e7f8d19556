/*
 * Maps one JSON thumbnail image entry for Gson, with the same keys, types and defaults as
 * VendorPageImage.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality and copy cover all six properties, so two entries with the same
 * fields compare equal.
 */
data class VendorThumbnailImage (

  @SerializedName("dimensions"  ) var dimensions  : Dimensions? = Dimensions(),
  @SerializedName("alt"         ) var alt         : String?     = null,
  @SerializedName("copyright"   ) var copyright   : String?     = null,
  @SerializedName("url"         ) var url         : String?     = null,
  @SerializedName("id"          ) var id          : String?     = null,
  @SerializedName("edit"        ) var edit        : Edit?       = Edit()

)
