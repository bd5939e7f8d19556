/*
 * Gson maps the JSON keys id, type and lang onto nullable strings.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class AlternateLanguages (

	@SerializedName("id") var id : String? = null,
	@SerializedName("type") var type : String? = null,
	@SerializedName("lang") var lang : String? = null
)
