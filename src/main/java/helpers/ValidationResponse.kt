/*
 * Wraps a single success flag from a validation response.
 */
package helpers

data class ValidationResponse(
    val success: Boolean
)
