/*
 * Keeps a Smartico socket connection open while the service runs. Every SmarticoData item from its
 * data stream is relayed as a broadcast with action SMARTICO_EVENT, carrying the item under
 * SMARTICO_DATA. The isConnected flag makes the connection and the collector start only once per
 * service instance. onDestroy logs out, and binding is refused.
 */
package com.example.spinoloco.service

import android.content.Intent
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.example.core.network.smartico.ISmarticoSocketService
import com.example.core.network.smartico.SmarticoSocketService
import com.example.core.network.smartico.models.dto.PushNotification
import com.tornetor.core_network.smartico.models.SmarticoData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmarticoService: LifecycleService() {

    private val smarticoService: ISmarticoSocketService by lazy { SmarticoSocketService }
    private var isConnected = false

    companion object {
        const val SMARTICO_DATA = "smartico_data"
        const val SMARTICO_EVENT = "smartico_event"
    }

    /**
     * START_STICKY asks the system to restart the service after it is killed. The restart may pass
     * a null intent, which is never read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Only the first start command connects and collects; later ones find both running.
        if (isConnected) return START_STICKY
        isConnected = true
        smarticoService.startConnection(packageName, 2)

        lifecycleScope.launch(Dispatchers.IO) {
            // Collection runs while the lifecycle is at least STARTED and is cancelled when the
            // service is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Log.d("smarticoLifecycle", "")
                smarticoService.dataStream.collect(::handleSmarticoData)
            }
        }

        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // super.onBind is still called so LifecycleService records the event. Returning null means
        // no client can bind.
        super.onBind(intent)
        return null
    }

    private fun handleSmarticoData(smarticoData: SmarticoData) {
        sendSmarticoData(smarticoData)
    }

    private fun sendSmarticoData(smarticoData: SmarticoData) {
        val intent = Intent(SMARTICO_EVENT)
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(packageName)
        intent.putExtra(SMARTICO_DATA, smarticoData)
        this.sendBroadcast(intent)
    }

    private fun handlePush(push: PushNotification) {
        when (push) {
            is PushNotification.Active -> {
                val data = push.data
                Log.d("smarticoCollector", data.toString())
            }
            is PushNotification.Inactive -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, where the lifecycle has already cancelled the
        // collecting coroutine.
        smarticoService.logout()
    }

}
