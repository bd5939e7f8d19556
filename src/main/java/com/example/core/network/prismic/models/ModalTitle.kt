/*
 * Same shape as ModalText, but Modal uses it for its title blocks.
 */
package com.example.core.network.prismic.models

data class ModalTitle(
    val spans: List<Any>,
    val text: String,
    val type: String
)
