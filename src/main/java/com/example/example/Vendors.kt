/*
 * Bundles one vendor's name, id and four image records into a Gson-mapped object, each under its
 * snake-case JSON key.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * The image properties default to new empty objects and the name and id default to null; every
 * property is a mutable var.
 */
data class Vendors (

  @SerializedName("vendor_image"            ) var vendorImage           : VendorImage?           = VendorImage(),
  @SerializedName("vendor_footer_image"     ) var vendorFooterImage     : VendorFooterImage?     = VendorFooterImage(),
  @SerializedName("vendor_page_image"       ) var vendorPageImage       : VendorPageImage?       = VendorPageImage(),
  @SerializedName("vendor_thumbnail_image"  ) var vendorThumbnailImage  : VendorThumbnailImage?  = VendorThumbnailImage(),
  @SerializedName("vendor_name"             ) var vendorName            : String?                = null,
  @SerializedName("vendor_id"               ) var vendorId              : String?                = null

)
