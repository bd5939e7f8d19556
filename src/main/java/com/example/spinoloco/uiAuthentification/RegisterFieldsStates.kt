/*
 * Holds one validation state per registration field, each defaulting to NONE, and derives an
 * overall validity flag from five of them.
 */
package com.example.spinoloco.uiAuthentification

import utils.BirthdateState
import utils.EmailState
import utils.FirstNameState
import utils.NicknameState
import utils.PasswordState
import utils.PhoneState
import utils.SurnameState

data class RegisterFieldsStates(
    // first name and surname needn't validation
    val firstNameState: FirstNameState = FirstNameState.NONE,
    val surnameState: SurnameState = SurnameState.NONE,
    val birthdateState: BirthdateState = BirthdateState.NONE,
    val emailState: EmailState = EmailState.NONE,
    val phoneState: PhoneState = PhoneState.NONE,
    val nicknameState: NicknameState = NicknameState.NONE,
    val passwordState: PasswordState = PasswordState.NONE,
) {
    /**
     * Computed once at construction. A copy() with a changed state builds a new instance, so the
     * flag stays current. First name and surname are left out, so NONE there does not block it.
     */
    val isAllValid: Boolean =
        (birthdateState == BirthdateState.VALID
                && emailState == EmailState.VALID
                && phoneState == PhoneState.VALID
                && nicknameState == NicknameState.VALID
                && passwordState == PasswordState.VALID)
}
