/*
 * Serializable wrapper for an optional Summary; a missing summary key decodes as null.
 */
package com.example.sport.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Balance (
    val summary: Summary? = null
)
