/*
 * Defines one stored record of VIP level images. Room keeps each record as a row of table
 * VipLevelImageEntity, and Gson fills it from JSON using the keys named in SerializedName.
 * VipLevelImagesConverter has a matching pair of methods for each of the seven tier types.
 */
package com.example.core.data.db.entites

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.example.Bronze
import com.example.example.Diamond
import com.example.example.Elite
import com.example.example.Entry
import com.example.example.Gold
import com.example.example.Platinum
import com.example.example.Silver
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Rows are keyed by the UUID in key, which has no default and must be given when constructing; id
 * is only a nullable data field. The tier fields start as new empty objects, not null.
 */
@Entity(tableName = "VipLevelImageEntity")
data class VipLevelImageData(
    @SerializedName("alt")
    var alt: String? = null,

    @SerializedName("copyright")
    var copyright: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @PrimaryKey
    val key: UUID,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("Entry")
    var entry: Entry? = Entry(),

    @SerializedName("Gold")
    var gold: Gold? = Gold(),

    @SerializedName("Bronze")
    var bronze: Bronze? = Bronze(),

    @SerializedName("Elite")
    var elite: Elite? = Elite(),

    @SerializedName("Platinum")
    var platinum: Platinum? = Platinum(),

    @SerializedName("Diamond")
    var diamond: Diamond? = Diamond(),

    @SerializedName("Silver")
    var silver: Silver? = Silver()
)
