/*
 * Gson model pairing a name with an image that starts as an empty object.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Smartico(
    @SerializedName("image") var image: Image? = Image(),
    @SerializedName("name") var name: String? = null
)
