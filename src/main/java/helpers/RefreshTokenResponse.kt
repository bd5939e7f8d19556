/*
 * Holds the same three values as RefreshTokenResp, but positional construction takes expiresIn
 * last.
 */
package helpers

data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: ExpiresIn
)
