/*
 * Describes a network failure as a Throwable; statusCode defaults to -1.
 */
package utils

data class NetworkError(
    val statusCode: Int = -1,
    override val message: String? = null,
    val type: ErrorType? = null,
    val data: ErrorData? = null
) : Throwable()
