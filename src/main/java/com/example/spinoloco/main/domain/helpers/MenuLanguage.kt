/*
 * Pairs a display-name string resource with a language code, and the companion list limits the
 * menu to English ("en") and Arabic ("ar").
 */
package com.example.spinoloco.main.domain.helpers

import com.example.core.R

data class MenuLanguage(
    val name: Int,
    val key: String
) {
    companion object{

        val listOfLanguages = listOf(
            MenuLanguage(
                name = R.string.EnglishOpt,
                key = "en"
            ),
            MenuLanguage(
                name = R.string.ArabicOpt,
                key = "ar"
            )
        )

    }
}
