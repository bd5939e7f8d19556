/*
 * Request body with an email; origin defaults to "stage.portal.example".
 */
package com.example.core.network

data class EmailRequest(
    val email: String,
    val origin: String = "stage.portal.example",
)
