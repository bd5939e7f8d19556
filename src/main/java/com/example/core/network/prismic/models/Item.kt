/*
 * Groups one slide's text, link, promo code and per-screen images as an immutable value.
 */
package com.example.core.network.prismic.models

/**
 * slide_operation_id is typed Any, so readers must cast it.
 */
data class Item(
    val button_label: String,
    val deeplinks: String,
    val desktop_image: DesktopImage,
    val mobile_image: MobileImage,
    val mobile_small_image: MobileSmallImage,
    val promo_code: String,
    val slide_link: SlideLink,
    val slide_operation_id: Any,
    val slide_text: List<SlideText>,
    val slide_type: String,
    val tablet_image: TabletImage,
    val tablet_portrait_image: TabletPortraitImage
)
