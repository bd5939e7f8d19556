/*
 * Phone number text with its region code, which defaults to "MX" when not given.
 */
package helpers

data class PhoneData(
    val phone: String,
    val regionCode: String = "MX"
)
