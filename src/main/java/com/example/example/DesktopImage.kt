/*
 * Uses the same field layout as CategoryImage, read by Gson for a desktop image.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the fresh Dimensions and Edit objects, and explicit null replaces them.
 */
data class DesktopImage (

  @SerializedName("dimensions" ) var dimensions : Dimensions? = Dimensions(),
  @SerializedName("alt"        ) var alt        : String?     = null,
  @SerializedName("copyright"  ) var copyright  : String?     = null,
  @SerializedName("url"        ) var url        : String?     = null,
  @SerializedName("id"         ) var id         : String?     = null,
  @SerializedName("edit"       ) var edit       : Edit?       = Edit()

)
