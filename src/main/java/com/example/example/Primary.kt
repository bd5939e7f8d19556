/*
 * Wraps one nullable interval integer that Gson reads from the interval key.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Primary (

  @SerializedName("interval" ) var interval : Int? = null

)
