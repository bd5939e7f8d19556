/*
 * Logout event payload; defaults stamp cid 8, the current epoch milliseconds and a fresh random
 * UUID.
 */
package com.tornetor.core_network.smartico.models.request

import java.util.UUID

private const val LOGOUT_CID: Int = 8

data class LogoutEvent(
    val cid: Int = LOGOUT_CID,
    val ts: Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID().toString()
)
