/*
 * An event record whose defaults supply cid 2, the creation time in epoch milliseconds and a
 * random UUID.
 */
package com.tornetor.core_network.smartico.models.events

import java.util.UUID

private const val PONG_CID = 2

data class PongEvent(
    val cid: Int = PONG_CID,
    val timestamp: Long = System.currentTimeMillis(),
    val uuid: String = UUID.randomUUID()
        .toString(),
)
