/*
 * Wraps one content identifier string, compared by value as a data class.
 */
package com.example.core.network.prismic.models

data class PrimaryX(
    val content_id: String
)
