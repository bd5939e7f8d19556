/*
 * Result of a request: Success holds the data, while Failure holds an optional ErrorModel and is
 * typed with Nothing so it fits a result of any T.
 */
package com.example.casino.data.network

sealed class DataWithErrorResult<out T> {

    data class Success<out T>(
        val data: T,
    ) : DataWithErrorResult<T>()

    data class Failure(
        val error: ErrorModel?,
    ) : DataWithErrorResult<Nothing>()
}
