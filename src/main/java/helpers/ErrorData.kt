/*
 * Optional error details; every field defaults to null, so any of them may be omitted.
 */
package helpers

data class ErrorData(
    val accountStatus: AccountStatus? = null,
    val manualChangeStatusReason: String? = null,
    val testField: String? = null
)
