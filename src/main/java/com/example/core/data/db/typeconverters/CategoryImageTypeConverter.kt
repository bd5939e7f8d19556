/*
 * Room type converter that stores a CategoryImage as Gson JSON text and reads it back.
 */
package com.example.core.data.db.typeconverters

import androidx.room.TypeConverter
import com.example.example.CategoryImage
import com.google.gson.Gson

class CategoryImageTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun categoryImageToString(categoryImage: CategoryImage?): String? {
        // A null image is written as the text "null" rather than SQL NULL, and parsing that text
        // back still gives null.
        return gson.toJson(categoryImage)
    }

    @TypeConverter
    fun stringToCategoryImage(json: String?): CategoryImage? {
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, CategoryImage::class.java)
    }

}
