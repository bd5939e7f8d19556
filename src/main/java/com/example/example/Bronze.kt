package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Absent dimensions or edit keys yield empty objects rather than null.
 */
data class Bronze (

	@SerializedName("dimensions") var dimensions : Dimensions? = Dimensions(),
	@SerializedName("alt") var alt : String? = null,
	@SerializedName("copyright") var copyright : String? = null,
	@SerializedName("url") var url : String? = null,
	@SerializedName("id") var id : String? = null,
	@SerializedName("edit") var edit : Edit? = Edit()
)
