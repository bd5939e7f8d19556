/*
 * Holds optional Long amounts decoded by kotlinx.serialization, one nullable property per figure.
 */
package com.example.spinoloco.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload lacking any key still decodes, leaving that field
 * null.
 */
@Serializable
data class Summary(
    val total: Long? = null,
    val withdrawal: Long? = null,
    val committedFunds: Long? = null,
    val cash: Long? = null,
    val promo: Long? = null,
    val block: Long? = null,
    val pending: Long? = null,
    val sportPromo: Long? = null,
)
