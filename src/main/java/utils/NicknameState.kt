/*
 * Enumerates states of a nickname check, including DUPLICATE and symbol failures.
 */
package utils

enum class NicknameState {
    NONE, INVALID, NOT_ENOUGH_SYMBOLS, INCORRECT_SYMBOLS, DUPLICATE, VALID
}
