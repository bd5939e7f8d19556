/*
 * Holds one side-menu accordion slice: id, item list, primary block, untyped label and slice type.
 */
package com.example.core.network.prismic.models

data class SideMenuAccordionContent(
    val id: String,
    val items: List<ItemX>,
    val primary: PrimaryX,
    val slice_label: Any,
    val slice_type: String
)
