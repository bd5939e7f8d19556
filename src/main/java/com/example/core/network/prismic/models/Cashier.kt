/*
 * Pairs a cashier name string with its CashierImage, which carries dimensions and URL.
 */
package com.example.core.network.prismic.models

data class Cashier(
    val cashier_image: CashierImage,
    val cashier_name: String
)
