package com.example.core.network.prismic.models

/**
 * Same fields as TabletImage, but a separate type, so they can't be swapped.
 */
data class TabletPortraitImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val id: String,
    val url: String
)
