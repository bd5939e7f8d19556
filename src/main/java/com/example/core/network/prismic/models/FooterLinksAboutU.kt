/*
 * Pairs a label string with a nested LinkObject; neither property is nullable.
 */
package com.example.core.network.prismic.models

data class FooterLinksAboutU(
    val label: String,
    val link_object: LinkObject
)
