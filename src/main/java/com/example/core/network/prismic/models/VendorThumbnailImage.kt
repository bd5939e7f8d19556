/*
 * Immutable image record with Dimensions, a String id and a url.
 */
package com.example.core.network.prismic.models

data class VendorThumbnailImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val id: String,
    val url: String
)
