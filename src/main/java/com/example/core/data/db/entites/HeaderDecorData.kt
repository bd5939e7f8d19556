/*
 * A header decoration row that Gson fills from JSON and Room stores in HeaderDecorEntity. The
 * nested Mobile object is held in one column through MobileTypeConverter.
 */
package com.example.core.data.db.entites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.example.Mobile
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Rows are keyed by the UUID key, while id is a plain column, so two rows may share the same id.
 */
@Entity(tableName = "HeaderDecorEntity")
data class HeaderDecorData(
    @ColumnInfo("alt")
    @SerializedName("alt")
    var alt: String? = null,

    @ColumnInfo("copyright")
    @SerializedName("copyright")
    var copyright: String? = null,

    @ColumnInfo("url")
    @SerializedName("url")
    var url: String? = null,

    @PrimaryKey
    val key: UUID,

    @ColumnInfo("id")
    @SerializedName("id")
    var id: String? = null,

    @ColumnInfo("mobile")
    @SerializedName("mobile")
    var mobile: Mobile? = Mobile()
)
