/*
 * Immutable snapshot of the three registration field states, each starting at NONE.
 */
package com.example.spinoloco.uiAuthentification

import utils.EmailState
import utils.PasswordState
import utils.PhoneState

data class SpinolocoRegFieldState(
    val emailState: EmailState = EmailState.NONE,
    val phoneState: PhoneState = PhoneState.NONE,
    val passwordState: PasswordState = PasswordState.NONE,
)
