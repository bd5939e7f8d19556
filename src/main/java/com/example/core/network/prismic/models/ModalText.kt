/*
 * One text block of a modal: plain text, a type tag and untyped spans.
 */
package com.example.core.network.prismic.models

data class ModalText(
    val spans: List<Any>,
    val text: String,
    val type: String
)
