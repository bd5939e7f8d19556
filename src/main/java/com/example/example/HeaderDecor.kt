package com.example.example

import com.google.gson.annotations.SerializedName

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
