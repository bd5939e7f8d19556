package com.example.example

import com.example.core.data.db.entites.VipLevelImageData
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Level keys are capitalised in the JSON, unlike the lowercase image fields.
 */
data class VipLevelImage(
    @SerializedName("alt") var alt: String? = null,
    @SerializedName("copyright") var copyright: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("Entry") var entry: Entry? = Entry(),
    @SerializedName("Gold") var gold: Gold? = Gold(),
    @SerializedName("Bronze") var bronze: Bronze? = Bronze(),
    @SerializedName("Elite") var elite: Elite? = Elite(),
    @SerializedName("Platinum") var platinum: Platinum? = Platinum(),
    @SerializedName("Diamond") var diamond: Diamond? = Diamond(),
    @SerializedName("Silver") var silver: Silver? = Silver()
)

/**
 * Each call creates a fresh random key, so converting the same image twice gives two distinct
 * entities. The arguments are positional.
 */
fun VipLevelImage.toEntity() = VipLevelImageData(alt,copyright, url, UUID.randomUUID() ,id, entry, gold, bronze, elite, platinum, diamond,silver)
