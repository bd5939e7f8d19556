/*
 * Pairs a cashier's name with a CashierImageGC, which defaults to an empty instance.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Cashiers (

	@SerializedName("cashier_image") var cashierImage : CashierImageGC? = CashierImageGC(),
	@SerializedName("cashier_name") var cashierName : String? = null
)
