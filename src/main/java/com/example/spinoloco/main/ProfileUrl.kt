/*
 * Maps each profile section to the URL that RequestHelper supplies.
 */
package com.example.spinoloco.main

import com.example.spinoloco.network.RequestHelper

enum class ProfileUrl(val value: String) {
  PROFILEE(RequestHelper.profile),
  CARTERA(RequestHelper.cartera),
  BONO(RequestHelper.bono);
}
