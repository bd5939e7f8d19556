/*
 * Same fields as CashierImage, yet a separate type, so the two can't be swapped.
 */
package com.example.core.network.prismic.models

data class CategoryImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val id: String,
    val url: String
)
