/*
 * Holds a slide's text string with its direction, type and styled spans.
 */
package com.example.core.network.prismic.models

data class SlideText(
    val direction: String,
    val spans: List<Span>,
    val text: String,
    val type: String
)
