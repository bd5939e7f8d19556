/*
 * Enumerates states of a phone number check, including CHECKING and DUPLICATE.
 */
package utils

enum class PhoneState {
    NONE, INVALID, DUPLICATE, NOT_ENOUGH_SYMBOLS, CHECKING, VALID
}
