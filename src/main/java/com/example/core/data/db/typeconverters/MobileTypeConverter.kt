/*
 * Lets Room store a Mobile as JSON text, building a new Gson on each call.
 */
package com.example.core.data.db.typeconverters

import androidx.room.TypeConverter
import com.example.example.Mobile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MobileTypeConverter {

    @TypeConverter
    fun fromMobile(mobile: Mobile?): String? {
        // Null maps to SQL NULL here, whereas the category converters pass null to Gson and store
        // the text "null".
        if (mobile == null) {
            return null
        }
        return Gson().toJson(mobile)
    }

    @TypeConverter
    fun toMobile(json: String?): Mobile? {
        if (json == null) {
            return null
        }
        // The TypeToken supplies the Type that Gson parses into.
        val type = object : TypeToken<Mobile>() {}.type
        return Gson().fromJson(json, type)
    }
}
