/*
 * Wraps an outcome as Success with data or Failure with a NetworkError.
 */
package utils

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Failure<out T>(val data: NetworkError) : NetworkResult<T>()
}
