package com.example.core.network.dto

/**
 * Keys as the config API writes them: {"android_app": {"forceUpdate": {"url": ..., "build": ...}}}.
 */
data class ConfigResponse(
    val android_app: AndroidAppConfig? = null
)

data class AndroidAppConfig(
    val forceUpdate: ForceUpdateConfig? = null
)

data class ForceUpdateConfig(
    val url: String? = null,
    val build: Int = 0
)
