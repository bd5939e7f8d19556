/*
 * Holds a single success flag for a logout response.
 */
package helpers

data class LogoutResponse(val success: Boolean)
