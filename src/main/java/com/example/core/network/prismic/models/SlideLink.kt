/*
 * Carries only the link type string of a slide's link.
 */
package com.example.core.network.prismic.models

data class SlideLink(
    val link_type: String
)
