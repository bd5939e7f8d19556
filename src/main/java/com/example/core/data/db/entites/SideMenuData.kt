/*
 * A side menu category row, parsed from JSON with Gson and cached in SideMenuEntity. The
 * converters registered on AppDatabase turn CategoryImage and CategoryLink into single column
 * values.
 */
package com.example.core.data.db.entites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.example.CategoryImage
import com.example.example.CategoryLink
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every column except the UUID primary key is nullable. isVisibleForAll is a Boolean?, so a
 * missing flag stays null rather than becoming false.
 */
@Entity(tableName = "SideMenuEntity")
data class SideMenuData(
    @PrimaryKey
    val id: UUID,

    @ColumnInfo(name = "category_image")
    @SerializedName("category_image")
    var categoryImage: CategoryImage? = null,

    @ColumnInfo(name = "category_title")
    @SerializedName("category_title")
    var categoryTitle: String? = null,

    @ColumnInfo(name = "category_link")
    @SerializedName("category_link")
    var categoryLink: CategoryLink? = null,

    @ColumnInfo(name = "is_visible_for_all")
    @SerializedName("is_visible_for_all")
    var isVisibleForAll: Boolean? = null,

    @ColumnInfo(name = "category_content_id")
    @SerializedName("category_content_id")
    var categoryContentId: String? = null
)
