/*
 * Holds short month-name resources in calendar order, so a zero-based month number indexes
 * directly: 0 gives january_s, 11 gives december_s.
 */
package utils

val monthShortNameRes = listOf(
    com.example.core.R.string.january_s,
    com.example.core.R.string.february_s,
    com.example.core.R.string.march_s,
    com.example.core.R.string.april_s,
    com.example.core.R.string.may_s,
    com.example.core.R.string.june_s,
    com.example.core.R.string.july_s,
    com.example.core.R.string.august_s,
    com.example.core.R.string.september_s,
    com.example.core.R.string.october_s,
    com.example.core.R.string.november_s,
    com.example.core.R.string.december_s,
)
