/*
 * Gson fills width and height; an absent key leaves null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Dimensions(

    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null

)
