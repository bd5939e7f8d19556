/*
 * Gson fills link_type and uid from a link object, and absent keys stay null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class CategoryLink (

  @SerializedName("link_type" ) var linkType : String? = null,
  @SerializedName("uid"       ) var uid      : String? = null

)
