/*
 * Builds a Moshi adapter that maps enum constants to and from their Kotlin names as JSON strings.
 * Because T is reified, enumValues can list the constants at each call site.
 */
package com.example.core.network.smartico.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

inline fun <reified T : Enum<T>> createStringEnumJsonAdapter(): JsonAdapter<T> {
    return object : JsonAdapter<T>() {
        @FromJson
        override fun fromJson(reader: JsonReader): T? {
            return if (reader.peek() != JsonReader.Token.NULL) {
                val name = reader.nextString()
                // Matching is exact and case-sensitive, and an unknown string decodes to null
                // rather than throwing. For example, "active" gives null for a constant named
                // ACTIVE.
                enumValues<T>().firstOrNull {
                    it.name == name
                }
            } else {
                reader.nextNull<T>()
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: T?) {
            // A null value is written as JSON null.
            writer.value(value?.name)
        }
    }
}
