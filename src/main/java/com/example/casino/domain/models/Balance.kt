/*
 * Wraps an optional Summary, so a balance payload without that key decodes with summary set to
 * null.
 */
package com.example.casino.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Balance(
    val summary: Summary? = null
)
