/*
 * Enumerates states of an email field check, including domain-related failures.
 */
package utils

enum class EmailState {
    NONE, INVALID, INVALID_DOMAIN, DUPLICATE, NOT_ENOUGH_SYMBOLS, INCORRECT_SYMBOLS, DOMAIN_BLACKLIST, CHECKING, VALID
}
