/*
 * Carries only the link type string of a social media link.
 */
package com.example.core.network.prismic.models

data class SocialMediaLink(
    val link_type: String
)
