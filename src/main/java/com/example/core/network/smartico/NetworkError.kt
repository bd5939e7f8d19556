/*
 * Throwable carrying an HTTP failure; statusCode defaults to -1, which executeNetworkRequest
 * treats as unset.
 */
package com.example.core.network.smartico

import helpers.ErrorData
import helpers.ErrorType

data class NetworkError(
    val statusCode: Int = -1,
    override val message: String? = null,
    val type: ErrorType? = null,
    val data: ErrorData? = null
) : Throwable()
