/*
 * Gson model holding one social media link, which starts as a new empty instance.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class FooterSocialMedia(
    @SerializedName("social_media_link")
    var socialMediaLink: SocialMediaLink? = SocialMediaLink()
)
