/*
 * Checks with libphonenumber whether text is a valid phone number, returning false on any
 * exception.
 */
package helpers

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

fun validateNumberWithContext(
    context: Context,
    text: String
): Boolean {
    return try {
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        // "ZZ" is libphonenumber's unknown region, so text without a leading plus and country code
        // fails to parse and yields false.
        val phoneNumber = phoneNumberUtil?.parse(text, DEFAULT_REGION)
        return phoneNumberUtil?.isValidNumber(phoneNumber) ?: false
    } catch (e: Exception) {
        false
    }
}

private const val DEFAULT_REGION = "ZZ"
