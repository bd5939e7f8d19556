/*
 * Forwards directlyToLogin to FullAuthFlowDirections; the private constructor prevents instances.
 */
package com.example.spinoloco.uiAuthentification

import androidx.navigation.NavDirections
import com.example.spinoloco.FullAuthFlowDirections

class LoginFragmentDirections private constructor() {
    companion object {
        fun directlyToLogin(): NavDirections = FullAuthFlowDirections
            .directlyToLogin()

    }
}
