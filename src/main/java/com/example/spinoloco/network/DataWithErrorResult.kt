/*
 * Holds either a successful value of type T or a failure with an optional ErrorModel.
 */
package com.example.spinoloco.network

sealed class DataWithErrorResult<out T> {
    data class Success<out T>(val data: T) : DataWithErrorResult<T>()
    data class Failure(val error: ErrorModel?) : DataWithErrorResult<Nothing>()
}
