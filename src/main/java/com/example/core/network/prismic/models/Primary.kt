/*
 * Wraps a single integer interval and gets value-based equality and copy as a data class.
 */
package com.example.core.network.prismic.models

data class Primary(
    val interval: Int
)
