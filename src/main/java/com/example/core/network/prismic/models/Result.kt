/*
 * Bundles a document's Data payload with its id, type, language, slugs, tags and string-typed
 * publication dates.
 */
package com.example.core.network.prismic.models

/**
 * Equality and hashing compare all thirteen fields, including the untyped Any ones.
 */
data class Result(
    val alternate_languages: List<AlternateLanguage>,
    val data: Data,
    val first_publication_date: String,
    val href: String,
    val id: String,
    val lang: String,
    val last_publication_date: String,
    val linked_documents: List<Any>,
    val slugs: List<String>,
    val tags: List<Any>,
    val type: String,
    val uid: Any,
    val url: Any
)
