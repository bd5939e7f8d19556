/*
 * Slice-style record: id, Item list, Primary value, untyped label of any type, and type string.
 */
package com.example.core.network.prismic.models

data class Body(
    val id: String,
    val items: List<Item>,
    val primary: Primary,
    val slice_label: Any,
    val slice_type: String
)
