/*
 * Room converters for the seven VIP tier types Entry, Gold, Bronze, Elite, Platinum, Diamond and
 * Silver, each kept as one JSON text column. Every tier has a from method that serializes with
 * Gson and a to method that parses the text back into that same type, so each pair must stay in
 * step with the tier's fields. Null maps to null in both directions, and each call builds a fresh
 * Gson instance.
 */
package com.example.core.data.db.typeconverters

import androidx.room.TypeConverter
import com.example.example.Bronze
import com.example.example.Diamond
import com.example.example.Elite
import com.example.example.Entry
import com.example.example.Gold
import com.example.example.Platinum
import com.example.example.Silver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VipLevelImagesConverter {

    /**
     * A default-constructed tier from VipLevelImageData is non-null, so it is written as JSON
     * rather than NULL.
     */
    @TypeConverter
    fun fromEntry(entry: Entry?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toEntry(json: String?): Entry? {
        if (json == null) {
            return null
        }
        // The anonymous TypeToken subclass captures Entry as a Type; for a plain class like this,
        // Entry::class.java would give Gson the same target.
        val type = object : TypeToken<Entry>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * The parameter is named entry in every from method, but here it holds a Gold.
     */
    @TypeConverter
    fun fromGold(entry: Gold?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toGold(json: String?): Gold? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<Gold>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun fromBronze(entry: Bronze?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toBronze(json: String?): Bronze? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<Bronze>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun fromElite(entry: Elite?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toElite(json: String?): Elite? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<Elite>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun fromPlatinum(entry: Platinum?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toPlatinum(json: String?): Platinum? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<Platinum>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun fromDiamond(entry: Diamond?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toDiamond(json: String?): Diamond? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<Diamond>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun fromSilver(entry: Silver?): String? {
        if (entry == null) {
            return null
        }
        return Gson().toJson(entry)
    }

    @TypeConverter
    fun toSilver(json: String?): Silver? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<Silver>() {}.type
        // Text that is not valid JSON for Silver makes Gson throw instead of returning null, which
        // fails the Room read.
        return Gson().fromJson(json, type)
    }

}
