package com.example.core.network.prismic.models

data class MobileImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val id: String,
    val url: String
)
