/*
 * Groups a vendor's id and name with four separately typed images: main, footer, page and
 * thumbnail.
 */
package com.example.core.network.prismic.models

data class Vendor(
    val vendor_footer_image: VendorFooterImage,
    val vendor_id: String,
    val vendor_image: VendorImage,
    val vendor_name: String,
    val vendor_page_image: VendorPageImage,
    val vendor_thumbnail_image: VendorThumbnailImage
)
