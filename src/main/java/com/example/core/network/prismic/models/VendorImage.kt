package com.example.core.network.prismic.models

/**
 * Never equal to the other image classes, even when every field matches.
 */
data class VendorImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val id: String,
    val url: String
)
