package com.tornetor.core_network.smartico.models.response

/**
 * The session-initialized message (cid 4); only its settings are read.
 */
data class InitSessionResponse(
    val cid: Int,
    val settings: Settings
) {
    data class Settings(
        val engagementWrapperPage: String
    )
}
