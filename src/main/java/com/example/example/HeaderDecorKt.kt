@file:JvmName("HeaderDecorKt")

package com.example.example

import com.example.core.data.db.entites.HeaderDecorData
import java.util.UUID

/**
 * Each call draws a new uuid_header, so repeat conversions of one header differ.
 */
fun HeaderDecor.toEntity()=HeaderDecorData(
    alt = alt,
    copyright = copyright,
    url = url,
    key = UUID.randomUUID(), //apiからは来ない　ローカルで作成する
    id = id,
    mobile = mobile
)
