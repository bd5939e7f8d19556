/*
 * Holds a background string with whole-number x, y and zoom, so fractional zoom cannot be held.
 */
package com.example.core.network.prismic.models

data class Edit(
    val background: String,
    val x: Int,
    val y: Int,
    val zoom: Int
)
