/*
 * Holds one category's title, image, link, content id and a visible-for-all flag.
 */
package com.example.core.network.prismic.models

data class SideMenu(
    val category_content_id: String,
    val category_image: CategoryImage,
    val category_link: CategoryLink,
    val category_title: String,
    val is_visible_for_all: Boolean
)
