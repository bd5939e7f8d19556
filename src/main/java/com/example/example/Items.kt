/*
 * Gson model of an item's title and relative link.
 */
package com.example.example

import com.example.core.data.db.entites.ItemsData
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Items(
    @SerializedName("content_title") var contentTile : String? = null,
    @SerializedName("content_relative_link") var link : String? = null,
)

/**
 * Each call makes a new random UUID, so converting the same item twice yields different ids.
 */
fun Items.toEntity(): ItemsData {
    return ItemsData(
        this.contentTile,
        UUID.randomUUID(),
        this.link
    )
}
