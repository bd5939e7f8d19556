/*
 * Runs a Retrofit call and folds every outcome into a NetworkResult. Exceptions thrown by the call
 * become a Failure with a fixed ErrorType, and a success with a body becomes Success. Anything
 * else has its error body read with Moshi into a NetworkError. getErrorType then classifies that
 * error from status code, message and account status, and for a 401 also from the stored tokens.
 */
package com.example.core.network.smartico

import com.example.core.data.UserSharedPreferences
import helpers.AccountStatus
import helpers.ErrorType
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.Response

/**
 * Matched exactly, case included, against the error message in getErrorType.
 */
private const val INCORRECT_CREDENTIALS = "incorrect.credentials"
private const val PASSWORD_IS_INCORRECT = "Password is incorrect"

suspend fun <T> executeNetworkRequest(requestFunc: suspend () -> Response<T>): NetworkResult<T> {
    val responseValue = try {
        requestFunc()
    } catch (e: UnknownHostException) {
        return NetworkResult.Failure(NetworkError(type = ErrorType.UNKNOWN_HOST_EXCEPTION))
    } catch (t: TimeoutException) {
        return NetworkResult.Failure(NetworkError(type = ErrorType.TIMEOUT))
    } catch (e: CancellationException) {
        return NetworkResult.Failure(NetworkError(type = ErrorType.CANCELED))
    } catch (c: Exception) {
        return NetworkResult.Failure(
            NetworkError(
                message = c.message,
                type = ErrorType.UNKNOWN_EXCEPTION
            )
        )
    }

    // A success with a null body, such as an empty response, still ends as a Failure carrying the
    // HTTP code.
    return if (responseValue.isSuccessful) {
        responseValue.body()
            ?.let { responseResult ->
                NetworkResult.Success(responseResult)
            }
            ?: run {
                // Retrofit sets errorBody only on unsuccessful responses, so here error is
                // normally null and type and data stay null.
                val error = responseValue.parseErrorBody()
                NetworkResult.Failure(
                    NetworkError(
                        responseValue.code(),
                        responseValue.message(),
                        error.getErrorType(),
                        error?.data
                    )
                )
            }
    } else {
        // Each field from the parsed error body wins; the HTTP code and status message fill only
        // what it lacks, a statusCode of -1 included, so the type is then read from the HTTP code.
        val error = responseValue.parseErrorBody()
            ?.let { if (it.statusCode == -1) it.copy(statusCode = responseValue.code()) else it }
        // The type comes only from error, so with no error body the result keeps the HTTP code but
        // a null type; an unreadable 404 body still yields DOMAIN_NOT_FOUND through the fallback
        // in parseErrorBody.
        NetworkResult.Failure(
            NetworkError(
                statusCode = error?.statusCode ?: responseValue.code(),
                message = error?.message ?: responseValue.message(),
                type = error.getErrorType(),
                data = error?.data
            )
        )
    }
}

/**
 * Returns null when there is no error body; malformed JSON falls back to a NetworkError with the
 * HTTP code and the parser's message, so classification by status still works.
 */
private fun <T> Response<T>.parseErrorBody(): NetworkError? {
    return try {
        this.errorBody()
            ?.source()
            ?.let { bufferedSource ->
                NetworkServiceProvider.moshi.adapter(NetworkError::class.java).fromJson(bufferedSource)
            }
    } catch (e: Exception) {
        NetworkError(this.code(), e.message)
    }
}

/**
 * Example: a 401 without accountStatus and with message "Password is incorrect" gives
 * PASSWORD_INCORRECT; with another message and both tokens blank it gives TOKEN_EXPIRED; a 400
 * with any message other than the exact credentials key gives null.
 */
private fun NetworkError?.getErrorType(): ErrorType? {
    return when (this?.statusCode) {
        HttpURLConnection.HTTP_NOT_FOUND -> ErrorType.DOMAIN_NOT_FOUND
        HttpURLConnection.HTTP_BAD_REQUEST -> if (this?.message == INCORRECT_CREDENTIALS) ErrorType.INCORRECT_CREDENTIALS else null
        HttpURLConnection.HTTP_UNAUTHORIZED -> when (this?.data?.accountStatus) {
            AccountStatus.BLOCKED -> ErrorType.ACCOUNT_BLOCKED
            AccountStatus.CLOSED -> ErrorType.ACCOUNT_CLOSED
            AccountStatus.FROZEN -> ErrorType.ACCOUNT_FROZEN
            AccountStatus.ACTIVE -> ErrorType.ACCOUNT_ACTIVE
            AccountStatus.SELF_CLOSED -> ErrorType.ACCOUNT_SELF_CLOSED
            AccountStatus.LEAD -> ErrorType.ACCOUNT_LEAD
            else -> {
                when {
                    this?.message == PASSWORD_IS_INCORRECT -> {
                        ErrorType.PASSWORD_INCORRECT
                    }
                    UserSharedPreferences.accessToken.isBlank() && UserSharedPreferences.refreshToken.isBlank() -> {
                        ErrorType.TOKEN_EXPIRED
                    }
                    else -> null
                }
            }
        }
        HttpURLConnection.HTTP_FORBIDDEN -> ErrorType.FORBIDDEN_COUNTRY
        else -> null
    }
}
