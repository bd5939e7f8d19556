/*
 * Contract for a started connection that takes user identity, logout and outgoing SmarticoData,
 * and exposes received data and push notifications as shared flows.
 */
package com.example.core.network.smartico

import com.example.core.network.smartico.models.dto.PushNotification
import com.tornetor.core_network.smartico.models.SmarticoData
import kotlinx.coroutines.flow.SharedFlow

interface ISmarticoSocketService {
    val dataStream: SharedFlow<SmarticoData>
    val pushNotification: SharedFlow<PushNotification>
    fun identifyUser(userId: String)
    fun logout()
    fun sendData(data: SmarticoData)
    fun startConnection(
        packageName: String,
        versionCode: Int
    )
}
