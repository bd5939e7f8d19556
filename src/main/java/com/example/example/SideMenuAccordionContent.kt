/*
 * Gson model of a side-menu accordion slice: a primary object, an item list, an id, a slice type
 * and a label.
 */
package com.example.example

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Primary and items default to an empty object and an empty list, so an absent key leaves them
 * non-null.
 */
data class SideMenuAccordionContent (

  @SerializedName("primary"    ) var primary    : Primary?           = Primary(),
  @SerializedName("items"      ) var items      : ArrayList<Items> = arrayListOf(),
  @SerializedName("id"         ) var id         : String?            = null,
  @SerializedName("slice_type" ) var sliceType  : String?            = null,
  @SerializedName("slice_label") var sliceLabel : String?            = null

)
