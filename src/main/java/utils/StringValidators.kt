package utils

/*
 * Text checks of the registration and login forms. Callers use both the extension and the plain
 * form, so each check has both.
 */

private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

fun String.containsAtLeastOneNumber(): Boolean = any { it.isDigit() }

fun String.containsAtLeastOneLowerCase(): Boolean = any { it.isLowerCase() }

fun String.containsAtLeastOneUpperCase(): Boolean = any { it.isUpperCase() }

/** True when no letter of the text is outside the Latin alphabet A-Z. */
fun String.containsOnlyLatinLetters(): Boolean = none { it.isLetter() && it.lowercaseChar() !in 'a'..'z' }

fun String.isValidEmail(): Boolean = EMAIL_REGEX.matches(this)

@JvmName("containsAtLeastOneNumberOf")
fun containsAtLeastOneNumber(text: String): Boolean = text.containsAtLeastOneNumber()

@JvmName("containsAtLeastOneLowerCaseOf")
fun containsAtLeastOneLowerCase(text: String): Boolean = text.containsAtLeastOneLowerCase()

@JvmName("containsAtLeastOneUpperCaseOf")
fun containsAtLeastOneUpperCase(text: String): Boolean = text.containsAtLeastOneUpperCase()
