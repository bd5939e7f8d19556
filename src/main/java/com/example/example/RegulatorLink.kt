/*
 * Holds a link's type, url and target strings, each null when its JSON key is absent.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class RegulatorLink (

  @SerializedName("link_type" ) var linkType : String? = null,
  @SerializedName("url"       ) var url      : String? = null,
  @SerializedName("target"    ) var target   : String? = null

)
