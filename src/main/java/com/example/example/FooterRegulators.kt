/*
 * Gson model pairing a regulator's icon with its link; each field starts as a new empty object
 * instead of null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class FooterRegulators(
    @SerializedName("regulator_icon")
    var regulatorIcon: RegulatorIcon? = RegulatorIcon(),

    @SerializedName("regulator_link")
    var regulatorLink: RegulatorLink? = RegulatorLink()
)
