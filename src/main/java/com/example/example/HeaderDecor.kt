package com.example.example

import com.example.core.data.db.entites.HeaderDecorData
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A missing mobile key leaves an empty Mobile, not null.
 */
data class HeaderDecor(

        @SerializedName("alt") var alt: String? = null,
        @SerializedName("copyright") var copyright: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("mobile") var mobile: Mobile? = Mobile()

)

/**
 * Each call draws a new key, so repeat conversions of one header differ.
 */
fun HeaderDecor.toEntity()=HeaderDecorData(
    alt = alt,
    copyright = copyright,
    url = url,
    key = UUID.randomUUID(), //apiからは来ない　ローカルで作成する
    id = id,
    mobile = mobile
)
