package com.example.example

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Each property takes its JSON key from SerializedName, so Kotlin names can be renamed freely.
 * Every property has a default, so Gson builds it through the no-argument constructor and lists
 * missing from the JSON stay empty.
 */
data class Results (

  @SerializedName("id"                    ) var id                  : String?                  = null,
  @SerializedName("uid"                   ) var uid                 : String?                  = null,
  @SerializedName("url"                   ) var url                 : String?                  = null,
  @SerializedName("type"                  ) var type                : String?                  = null,
  @SerializedName("href"                  ) var href                : String?                  = null,
  @SerializedName("tags"                  ) var tags                : ArrayList<String>        = arrayListOf(),
  @SerializedName("first_publication_date") var firstPublicationDate: String?                  = null,
  @SerializedName("last_publication_date" ) var lastPublicationDate : String?                  = null,
  @SerializedName("slugs"                 ) var slugs               : ArrayList<String>        = arrayListOf(),
  @SerializedName("linked_documents"      ) var linkedDocuments     : ArrayList<String>        = arrayListOf(),
  @SerializedName("lang"                  ) var lang                : String?                  = null,
  @SerializedName("alternate_languages"   ) var alternateLanguages  : ArrayList<AlternateLanguages> = arrayListOf(),
  @SerializedName("data"                  ) var data                : Data?                    = null

)
