/*
 * An accordion entry with a title and a relative link, parsed by Gson and cached by Room.
 */
package com.example.core.data.db.entites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * AccordionDao queries use this table name, not the class name.
 */
@Entity(tableName = "AccordionEntity")
data class ItemsData (
    @ColumnInfo(name = "content_title")
    @SerializedName("content_title")
    var contentTitle: String? = null,

    @PrimaryKey
    val id: UUID,

    @ColumnInfo(name = "content_relative_link")
    @SerializedName("content_relative_link")
    var link: String? = null)
