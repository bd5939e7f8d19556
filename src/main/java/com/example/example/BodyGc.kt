/*
 * Gson fills one slice from JSON: a nested Primary, a list of Items, and id, slice_type and
 * slice_label strings.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class BodyGc (

	@SerializedName("primary") var primary : Primary? = Primary(),
	@SerializedName("items") var items : ArrayList<Items> = arrayListOf(),
	@SerializedName("id") var id : String? = null,
	@SerializedName("slice_type") var sliceType : String? = null,
	@SerializedName("slice_label") var sliceLabel : String? = null
)
