/*
 * Maps the cashier_image JSON object used by Cashiers, with the same fields as Bronze; Dimensions
 * and Edit start pre-built.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class CashierImageGC (

	@SerializedName("dimensions") var dimensions : Dimensions? = Dimensions(),
	@SerializedName("alt") var alt : String? = null,
	@SerializedName("copyright") var copyright : String? = null,
	@SerializedName("url") var url : String? = null,
	@SerializedName("id") var id : String? = null,
	@SerializedName("edit") var edit : Edit? = Edit()
)
