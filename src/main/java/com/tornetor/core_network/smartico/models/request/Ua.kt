/*
 * User-agent block that Gson writes under short keys, by default describing a native Android phone
 * in the device's current time zone.
 */
package com.tornetor.core_network.smartico.models.request

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * The tzOffset default turns the zone's current offset from milliseconds into minutes, e.g. UTC+2
 * gives 7_200_000 / 60_000 = 120, with daylight saving included.
 */
data class Ua(
    @SerializedName("fp")
    val fp: Long? = null,
    @SerializedName("agent")
    val agent: String? = null,
    @SerializedName("host")
    val host: String? = null,
    @SerializedName("device_type")
    val deviceType: String = "NATIVE_PHONE",
    @SerializedName("tzoffset")
    val tzOffset: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000,
    @SerializedName("os")
    val os: String = "Android"
)
