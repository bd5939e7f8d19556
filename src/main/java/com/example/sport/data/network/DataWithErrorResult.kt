/*
 * Carries either a result value or an optional error model from a network call.
 */
package com.example.sport.data.network

sealed class DataWithErrorResult<out T> {
    data class Success<T>(val data: T) : DataWithErrorResult<T>()
    data class Failure(val error: ErrorModel?) : DataWithErrorResult<Nothing>()
}
