/*
 * Holds optional name, surname and coupon, all null by default.
 */
package com.example.spinoloco.uiAuthentification

data class UIState (
    val name : String? = null,
    val surname : String? = null,
    val coupon: String? = null
)
