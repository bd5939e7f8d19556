/*
 * Value record pairing an id, uid and type string with a lang string.
 */
package com.example.core.network.prismic.models

data class AlternateLanguage(
    val id: String,
    val lang: String,
    val type: String,
    val uid: String
)
