/*
 * Describes a linked document's identity, language, publication timestamps and tags, all dates
 * kept as raw strings.
 */
package com.example.core.network.prismic.models

data class LinkObject(
    val first_publication_date: String,
    val id: String,
    val isBroken: Boolean,
    val lang: String,
    val last_publication_date: String,
    val link_type: String,
    val slug: String,
    val tags: List<Any>,
    val type: String,
    val uid: String
)
