/*
 * Carries just a VIP level, separate from the one inside User.
 */
package helpers

data class VipLevelResponse(
    val vipLevel: Int,
)
