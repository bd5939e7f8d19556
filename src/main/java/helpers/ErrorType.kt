/*
 * Plain error kinds with no JSON names; the six account entries match the six AccountStatus values
 * by name, each with an ACCOUNT_ prefix.
 */
package helpers

enum class ErrorType {

    /**
     * Identity errors
     */
    TOKEN_EXPIRED,

    INCORRECT_CREDENTIALS,

    PASSWORD_INCORRECT,

    FORBIDDEN_COUNTRY,

    /**
     * Account status errors
     */
    ACCOUNT_FROZEN,

    ACCOUNT_ACTIVE,

    ACCOUNT_LEAD,

    ACCOUNT_CLOSED,

    ACCOUNT_BLOCKED,

    ACCOUNT_SELF_CLOSED,

    /**
     * Network errors
     */
    CANCELED,

    DOMAIN_NOT_FOUND,

    TIMEOUT,

    UNKNOWN_HOST_EXCEPTION,

    UNKNOWN_EXCEPTION
}
