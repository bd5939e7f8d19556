/*
 * Gson model of one side-menu entry, with each property read from the snake_case JSON key named in
 * its annotation.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * The image and link properties start as empty objects rather than null.
 */
data class SideMenuGC(
    @SerializedName("category_image") var categoryImage: CategoryImage? = CategoryImage(),
    @SerializedName("category_title") var categoryTitle: String? = null,
    @SerializedName("category_link") var categoryLink: CategoryLink? = CategoryLink(),
    @SerializedName("is_visible_for_all") var isVisibleForAll: Boolean? = null,
    @SerializedName("category_content_id") var categoryContentId: String? = null
)
