/*
 * Immutable email, phone and password validation states, all defaulting to NONE; change them with
 * copy().
 */
package com.example.spinoloco.uiAuthentification

import utils.EmailState
import utils.PasswordState
import utils.PhoneState

data class FieldState(
    val emailState: EmailState = EmailState.NONE,
    val phoneState: PhoneState = PhoneState.NONE,
    val passwordState: PasswordState = PasswordState.NONE,
)
