/*
 * Pairs a regulator icon model with a regulator link model; both are required and non-null.
 */
package com.example.core.network.prismic.models

data class FooterRegulator(
    val regulator_icon: RegulatorIcon,
    val regulator_link: RegulatorLink
)
