@file:JvmName("ItemsKt")

package com.example.example

import com.example.core.data.db.entites.ItemsData
import java.util.UUID

/**
 * Each call makes a new random UUID, so repeat conversions never share ids.
 */
fun Items.toEntity(): ItemsData {
    return ItemsData(
        this.contentTile,
        UUID.randomUUID(),
        this.link
    )
}
