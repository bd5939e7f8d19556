/*
 * Enumerates password check states: NONE, INVALID or VALID.
 */
package utils

enum class PasswordState {
    NONE, INVALID, VALID
}
