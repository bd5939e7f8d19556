package com.tornetor.core_network.smartico.models.request

/**
 * Shared default tracker_version for InitSessionRequest and InitSessionRequestOld; changing it
 * affects both.
 */
internal const val TRACKER_VERSION: String = "1.3.30"
