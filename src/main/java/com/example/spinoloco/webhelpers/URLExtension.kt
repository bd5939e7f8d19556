/*
 * Appends one query parameter to a URL string, using "?" for the first parameter and "&" after
 * that.
 */
package com.example.spinoloco.webhelpers

private const val EQUAL_SYMBOL = "="
private const val ADDITIONAL_PARAM_SYMBOL = "&"
private const val FIRST_PARAM_SYMBOL = "?"

/**
 * A null value gives an empty value, so "a?x=1".addParam("k", null) returns "a?x=1&k=".
 */
fun String.addParam(key: String, value: String?): String {
    val separator = if (this.contains(FIRST_PARAM_SYMBOL)) ADDITIONAL_PARAM_SYMBOL else FIRST_PARAM_SYMBOL
    return this + separator + key + EQUAL_SYMBOL + (value ?: String())
}
