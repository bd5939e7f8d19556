package helpers

import utils.EmailState
import utils.isValidEmail

private val EMAIL_DOMAIN_REGEX = Regex("^[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

/**
 * The local format check of an email: VALID, INVALID_DOMAIN when only the part after @ is wrong,
 * else INVALID. Whether the address is free is asked of the server afterwards.
 */
fun String.isEmailValidReturnsState(): EmailState = when {
    isValidEmail() && EMAIL_DOMAIN_REGEX.matches(substringAfter("@")) -> EmailState.VALID
    count { it == '@' } == 1 && substringBefore("@").isNotEmpty() -> EmailState.INVALID_DOMAIN
    else -> EmailState.INVALID
}

@JvmName("isEmailValidReturnsStateOf")
fun isEmailValidReturnsState(email: String): EmailState = email.isEmailValidReturnsState()
