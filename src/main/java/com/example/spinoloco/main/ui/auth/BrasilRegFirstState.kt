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
     * Starts false, since all states default to NONE; birthdate, CPF and first name decide it.
     */
    val isAllValid: Boolean = birthdateState == BirthdateState.VALID && cpfState == CPFState.VALID &&
        firstNameState == FirstNameState.VALID
}
