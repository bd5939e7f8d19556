package com.example.core.network.prismic.models

data class DesktopImage(
    val alt: Any,
    val copyright: Any,
    val dimensions: Dimensions,
    val edit: Edit,
    val id: String,
    val url: String
)
