/*
 * Bundles two icon variants, default and mobile, with one link; all three properties are
 * non-nullable.
 */
package com.example.core.network.prismic.models

data class FooterSocialMedia(
    val social_media_icon: SocialMediaIcon,
    val social_media_icon_mobile: SocialMediaIconMobile,
    val social_media_link: SocialMediaLink
)
