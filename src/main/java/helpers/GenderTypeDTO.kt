/*
 * Gender values that Moshi reads and writes as the lowercase strings in their annotations.
 */
package helpers

import com.squareup.moshi.Json

enum class GenderTypeDTO {
    @Json(name = "male") MALE,
    @Json(name = "female") FEMALE,
    @Json(name = "other") OTHER
}
