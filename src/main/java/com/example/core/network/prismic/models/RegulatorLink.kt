/*
 * Holds a link's type, target and url as three required strings.
 */
package com.example.core.network.prismic.models

data class RegulatorLink(
    val link_type: String,
    val target: String,
    val url: String
)
