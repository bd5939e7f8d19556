/*
 * Holds optional extra error details; every field defaults to null.
 */
package utils

data class ErrorData(
    val accountStatus: AccountStatus? = null,
    val manualChangeStatusReason: String? = null,
    val testField: String? = null
)
