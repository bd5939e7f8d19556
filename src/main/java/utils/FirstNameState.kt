/*
 * Enumerates states of a first-name check, including edge-space failures.
 */
package utils

enum class FirstNameState {
    NONE, INVALID, INCORRECT_SYMBOLS, SPACE_IN_START_OR_END, NOT_ENOUGH_SYMBOLS, VALID
}
