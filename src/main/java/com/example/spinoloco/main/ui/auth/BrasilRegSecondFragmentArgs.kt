/*
 * Holds the second registration screen's three string arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "bday", "name" and "cpf", the same keys the first
 * screen's action writes. Both readers check each key in turn and throw IllegalArgumentException
 * when it is absent or maps to null. A successful read therefore always yields three non-null
 * strings, and toBundle followed by fromBundle gives back equal values.
 */
package com.example.spinoloco.main.ui.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BrasilRegSecondFragmentArgs(
  val bday: String,
  val name: String,
  val cpf: String
) : NavArgs {
  /**
   * Each call builds a new Bundle, and its key strings must stay equal to those checked in
   * fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bday", this.bday)
    result.putString("name", this.name)
    result.putString("cpf", this.cpf)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bday", this.bday)
    result.set("name", this.name)
    result.set("cpf", this.cpf)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrasilRegSecondFragmentArgs {
      // Set before any read, so any unparcelling the bundle does uses this class's loader.
      bundle.setClassLoader(BrasilRegSecondFragmentArgs::class.java.classLoader)
      val __bday : String?
      if (bundle.containsKey("bday")) {
        __bday = bundle.getString("bday")
        if (__bday == null) {
          throw IllegalArgumentException("Argument \"bday\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bday\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __cpf : String?
      if (bundle.containsKey("cpf")) {
        __cpf = bundle.getString("cpf")
        if (__cpf == null) {
          throw IllegalArgumentException("Argument \"cpf\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cpf\" is missing and does not have an android:defaultValue")
      }
      return BrasilRegSecondFragmentArgs(__bday, __name, __cpf)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrasilRegSecondFragmentArgs {
      // Mirrors fromBundle with the same order of checks, so when several keys are absent the
      // error always names "bday" first, then "name", then "cpf".
      val __bday : String?
      if (savedStateHandle.contains("bday")) {
        __bday = savedStateHandle["bday"]
        if (__bday == null) {
          throw IllegalArgumentException("Argument \"bday\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bday\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __cpf : String?
      if (savedStateHandle.contains("cpf")) {
        __cpf = savedStateHandle["cpf"]
        if (__cpf == null) {
          throw IllegalArgumentException("Argument \"cpf\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cpf\" is missing and does not have an android:defaultValue")
      }
      return BrasilRegSecondFragmentArgs(__bday, __name, __cpf)
    }
  }
}
