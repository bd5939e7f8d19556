/*
 * Pairs a relative link with its title as an immutable value.
 */
package com.example.core.network.prismic.models

data class ItemX(
    val content_relative_link: String,
    val content_title: String
)
