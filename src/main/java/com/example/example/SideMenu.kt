/*
 * Maps a parsed side-menu item to a SideMenuData database entity, copying each field across in
 * order.
 */
package com.example.example

import com.example.core.data.db.entites.SideMenuData

import java.util.UUID

fun SideMenuGC.toEntity(): SideMenuData {
    // Each call generates a new random id.
    val uuid = UUID.randomUUID()
    return SideMenuData(
        uuid,
        this.categoryImage,
        this.categoryTitle,
        this.categoryLink,
        this.isVisibleForAll,
        this.categoryContentId
    )
}
