/*
 * Describes an image the way RegulatorIcon does, but adds a nullable edit string.
 */
package com.example.core.network.prismic.models

data class Side(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val edit: String?,
    val id: String,
    val url: String
)
