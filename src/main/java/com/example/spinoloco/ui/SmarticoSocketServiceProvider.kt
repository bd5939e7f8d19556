/*
 * Function object returning the same SmarticoSocketService value on every call, creating none.
 */
package com.example.spinoloco.ui

import com.example.core.network.smartico.SmarticoSocketService

internal object SmarticoSocketServiceProvider : () -> SmarticoSocketService {
  override fun invoke(): SmarticoSocketService = SmarticoSocketService
}
