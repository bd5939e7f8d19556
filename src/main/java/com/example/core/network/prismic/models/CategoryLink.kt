/*
 * Link record holding publication dates as raw strings, an isBroken flag, slug, uid, lang and an
 * untyped tag list.
 */
package com.example.core.network.prismic.models

data class CategoryLink(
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
