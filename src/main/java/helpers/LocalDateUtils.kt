package helpers

import java.util.concurrent.TimeUnit

fun checkIsFreshUser(timestampMillis: Long): Boolean {
    // registered less than 30 days ago -> fresh user
    val difference = System.currentTimeMillis() - timestampMillis
    // The conversion truncates, so 29.9 days reads as 29. A future timestamp gives a negative
    // difference and also counts as fresh.
    return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) < 30
}
