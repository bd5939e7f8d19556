/*
 * Serializable balance summary whose total decodes as a Double, or null when absent.
 */
package com.example.sport.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Summary (
    val total: Double? = null
)
