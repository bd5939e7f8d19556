/*
 * Pairs each month with a zero-based index and its short-name string resource.
 */
package utils

import androidx.annotation.StringRes

/**
 * index runs from 0 for JANUARY to 11 for DECEMBER, in declaration order, so it equals ordinal and
 * matches positions in monthShortNameRes.
 */
enum class MONTHS_S(val index: Int, @StringRes val resourceId: Int) {
    JANUARY(0, com.example.core.R.string.january_s),
    FEBRUARY(1, com.example.core.R.string.february_s),
    MARCH(2, com.example.core.R.string.march_s),
    APRIL(3, com.example.core.R.string.april_s),
    MAY(4, com.example.core.R.string.may_s),
    JUNE(5, com.example.core.R.string.june_s),
    JULY(6, com.example.core.R.string.july_s),
    AUGUST(7, com.example.core.R.string.august_s),
    SEPTEMBER(8, com.example.core.R.string.september_s),
    OCTOBER(9, com.example.core.R.string.october_s),
    NOVEMBER(10, com.example.core.R.string.november_s),
    DECEMBER(11, com.example.core.R.string.december_s)
}
