/*
 * Enumerates states of a CPF field check, including CHECKING and DUPLICATE.
 */
package utils

enum class CPFState {
    NONE, INVALID, DUPLICATE, NOT_ENOUGH_SYMBOLS, CHECKING, VALID
}
