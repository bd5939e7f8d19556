/*
 * Converts a CategoryLink to and from a JSON column value for Room, using one shared Gson
 * instance.
 */
package com.example.core.data.db.typeconverters

import androidx.room.TypeConverter
import com.example.example.CategoryLink
import com.google.gson.Gson

class CategoryLinkTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun categoryLinkToString(categoryLink: CategoryLink?): String? {
        return gson.toJson(categoryLink)
    }

    @TypeConverter
    fun stringToCategoryLink(json: String?): CategoryLink? {
        // Null or empty text gives null without calling Gson.
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, CategoryLink::class.java)
    }

}
