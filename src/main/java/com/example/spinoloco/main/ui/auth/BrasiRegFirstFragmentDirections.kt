/*
 * Builds the navigation actions for the first registration screen. The companion's factory wraps
 * birthday, name and CPF in a private data class whose arguments getter packs them into a Bundle
 * under "bday", "name" and "cpf", the keys BrasilRegSecondFragmentArgs reads back. toLogin and
 * toForgotPassword hand off to the graph-wide directions.
 */
package com.example.spinoloco.main.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.spinoloco.BrasilRegNavGraphDirections
import com.example.spinoloco.R

class BrasiRegFirstFragmentDirections private constructor() {
  private data class ActionBrasiRegFirstFragmentToBrasilRegSecondFragment(
    val bday: String,
    val name: String,
    val cpf: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_brasiRegFirstFragment_to_brasilRegSecondFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, and its three keys must stay equal to those read in
        // BrasilRegSecondFragmentArgs.fromBundle.
        val result = Bundle()
        result.putString("bday", this.bday)
        result.putString("name", this.name)
        result.putString("cpf", this.cpf)
        return result
      }
  }

  companion object {
    fun actionBrasiRegFirstFragmentToBrasilRegSecondFragment(
      bday: String,
      name: String,
      cpf: String
    ): NavDirections = ActionBrasiRegFirstFragmentToBrasilRegSecondFragment(bday, name, cpf)

    fun toLogin(): NavDirections = BrasilRegNavGraphDirections.toLogin()

    fun toForgotPassword(): NavDirections = BrasilRegNavGraphDirections.toForgotPassword()
  }
}
