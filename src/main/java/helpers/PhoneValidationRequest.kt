/*
 * Request pairing a type string with a PhoneData payload that carries its own region code.
 */
package helpers

data class PhoneValidationRequest(
    val type: String,
    val payload: PhoneData
)
