/*
 * Outcome of executeNetworkRequest: Success holds the body, Failure a NetworkError.
 */
package com.example.core.network.smartico

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Failure<out T>(val data: NetworkError) : NetworkResult<T>()
}
