/*
 * Holds an Int and a Long expiration date for each of the refresh token and the token.
 */
package helpers

data class ExpiresIn(
    val refreshToken: Int,
    val refreshTokenExpirationDate: Long,
    val token: Int,
    val tokenExpirationDate: Long
)
