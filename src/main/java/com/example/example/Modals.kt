/*
 * Groups a modal type with title and text entry lists, mapped by Gson from snake_case keys.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Modals (

  @SerializedName("modal_type"   ) var modalType  : String?             = null,
  @SerializedName("modal_title"  ) var modalTitle : ArrayList<ModalTitle> = arrayListOf(),
  @SerializedName("modal_text"   ) var modalText  : ArrayList<ModalText>  = arrayListOf()

)
