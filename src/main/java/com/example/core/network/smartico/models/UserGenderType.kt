/*
 * Maps each gender option to an Android string resource for display.
 */
package com.example.core.network.smartico.models

import com.example.core.R

enum class UserGenderType(val stringResourceId: Int) {
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female),
    OTHER(R.string.gender_other)
}
