/*
 * Fetches the force flag through an api object first built on first use.
 */
package com.example.core.repositories

import com.example.core.network.ConfigApiService

class ConfigRepository {

     private val api by lazy { ConfigApiService().api }

     suspend fun fetchIsForce() = api.fetchIsForce()
}
