/*
 * Marks a typed range of text by its start and end positions.
 */
package com.example.core.network.prismic.models

data class Span(
    val end: Int,
    val start: Int,
    val type: String
)
