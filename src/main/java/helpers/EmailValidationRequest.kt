/*
 * Request body pairing a payload string with a type string.
 */
package helpers

data class EmailValidationRequest(
    val payload: String,
    val type: String
)
