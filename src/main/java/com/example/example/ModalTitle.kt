/*
 * Holds one title entry whose type, text and spans Gson reads from matching JSON keys.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class ModalTitle (

  @SerializedName("type"  ) var type  : String?        = null,
  @SerializedName("text"  ) var text  : String?        = null,
  @SerializedName("spans" ) var spans : ArrayList<Spans> = arrayListOf()

)
