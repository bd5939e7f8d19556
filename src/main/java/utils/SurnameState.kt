/*
 * Enumerates states of a surname check, including edge-space failures.
 */
package utils

enum class SurnameState {
    NONE, INVALID, INCORRECT_SYMBOLS, SPACE_IN_START_OR_END, NOT_ENOUGH_SYMBOLS, VALID
}
