/*
 * Enumerates outcomes of checking a birthdate, from NONE through VALID.
 */
package utils

enum class BirthdateState {
    NONE, INVALID, NOT_ADULT, INCORRECT_DATE, VALID
}
