/*
 * A height and width pair; both values are non-null integers.
 */
package com.example.core.network.prismic.models

data class Dimensions(
    val height: Int,
    val width: Int
)
