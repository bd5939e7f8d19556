/*
 * Bundles one modal's image with its title and text blocks, plus string-typed layout and kind
 * settings.
 */
package com.example.core.network.prismic.models

data class Modal(
    val image_position: String,
    val modal_image: ModalImage,
    val modal_text: List<ModalText>,
    val modal_title: List<ModalTitle>,
    val modal_type: String
)
