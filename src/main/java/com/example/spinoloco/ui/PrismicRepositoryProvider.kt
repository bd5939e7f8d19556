/*
 * Function object that creates a new PrismicRepository on each invocation.
 */
package com.example.spinoloco.ui

import com.example.core.repositories.PrismicRepository

internal object PrismicRepositoryProvider : () -> PrismicRepository {
  override fun invoke(): PrismicRepository = PrismicRepository()
}
