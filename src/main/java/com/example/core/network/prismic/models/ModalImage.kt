package com.example.core.network.prismic.models

/**
 * Has the same fields as MobileSmallImage plus side, with no shared type.
 */
data class ModalImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val id: String,
    val side: Side,
    val url: String
)
