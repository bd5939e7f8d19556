/*
 * Immutable holder pairing fresh access and refresh tokens with their ExpiresIn value.
 */
package helpers

data class RefreshTokenResp(
    val accessToken: String,
    val expiresIn: ExpiresIn,
    val refreshToken: String
)
