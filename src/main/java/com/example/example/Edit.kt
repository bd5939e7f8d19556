/*
 * Gson fills x, y, zoom and background from their keys; absent keys stay null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Edit(

    @SerializedName("x") var x: Int? = null,
    @SerializedName("y") var y: Int? = null,
    @SerializedName("zoom") var zoom: Double? = null,
    @SerializedName("background") var background: String? = null

)
