/*
 * Holds two plain strings, text and type, where type is a free String rather than an enum.
 */
package com.example.core.network.prismic.models

data class FooterText(
    val text: String,
    val type: String
)
