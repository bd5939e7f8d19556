/*
 * Lists account statuses; Moshi maps each constant to its capitalized JSON name, e.g. SELF_CLOSED
 * to "SelfClosed".
 */
package utils

import com.squareup.moshi.Json

enum class AccountStatus {
    @Json(name = "Active")
    ACTIVE,

    @Json(name = "Frozen")
    FROZEN,

    @Json(name = "Closed")
    CLOSED,

    @Json(name = "Blocked")
    BLOCKED,

    @Json(name = "Lead")
    LEAD,

    @Json(name = "SelfClosed")
    SELF_CLOSED
}
