/*
 * Pairs an id with a ref string; both are required and non-null.
 */
package com.example.core.network.prismic.models

data class Reference(
    val id: String,
    val ref: String
)
