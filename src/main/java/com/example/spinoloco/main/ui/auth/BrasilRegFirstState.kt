package com.example.spinoloco.main.ui.auth

import utils.BirthdateState
import utils.CPFState
import utils.FirstNameState

data class BrasilRegFirstState(
    val birthdateState: BirthdateState = BirthdateState.NONE,
    val cpfState: CPFState = CPFState.NONE,
    val firstNameState: FirstNameState = FirstNameState.NONE

) {
    /**
     * Starts false, since both states default to NONE; only birthdate and CPF decide it.
     */
    val isAllValid: Boolean = birthdateState == BirthdateState.VALID && cpfState == CPFState.VALID
}
