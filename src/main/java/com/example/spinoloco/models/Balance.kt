/*
 * Serializable wrapper around an optional Summary, which is null when the field is absent.
 */
package com.example.spinoloco.models

import kotlinx.serialization.Serializable

@Serializable
data class Balance(
    val summary: Summary? = null
)
