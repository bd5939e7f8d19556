/*
 * Gson deserializes the top-level payload into four section lists and three decor or image
 * objects, each found by its serialized key.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All parameters have defaults, so absent lists stay empty and never null, but a JSON null can
 * still put null into the non-null list types.
 */
data class Data (

  @SerializedName("side_menu"                 ) var sideMenu                : ArrayList<SideMenuGC>          = arrayListOf(),
  @SerializedName("side_menu_accordion_content") var sideMenuAccordionContent : ArrayList<SideMenuAccordionContent> = arrayListOf(),
  @SerializedName("body"             ) var body              : ArrayList<BodyGc>              = arrayListOf(),
  @SerializedName("smartico"         ) var smartico          : ArrayList<Smartico>         = arrayListOf(),
    @SerializedName("side_bar_decor"    ) var sideBarDecor    : SideBarDecor?    = SideBarDecor(),
    @SerializedName("header_decor"      ) var headerDecor     : HeaderDecor?     = HeaderDecor(),
    @SerializedName("vip_level_image"   ) var vipLevelImage   : VipLevelImage?   = VipLevelImage()

)
