/*
 * Immutable holder for a list of Reference values, compared by value.
 */
package com.example.core.network.prismic.models

data class AccessData(
    val refs: List<Reference>
)
