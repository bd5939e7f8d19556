/*
 * Enumerates four slice kinds as plain constants that carry no extra data.
 */
package com.tornetor.core_network.smartico.models

enum class SliceType {
    GAMES,
    HERO_BANNER,
    PROMOTIONS,
    SLIDER,
}
