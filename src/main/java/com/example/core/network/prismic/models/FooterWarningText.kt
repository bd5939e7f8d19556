/*
 * Has the same text and type as FooterText plus spans, a List<Any> whose elements readers must
 * cast.
 */
package com.example.core.network.prismic.models

data class FooterWarningText(
    val spans: List<Any>,
    val text: String,
    val type: String
)
