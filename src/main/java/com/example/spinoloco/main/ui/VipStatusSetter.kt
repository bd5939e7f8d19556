/*
 * Forwards each VIP level it receives to the fragment's setVipStatus, so it can serve as a suspend
 * callback.
 */
package com.example.spinoloco.main.ui

import com.example.core.data.db.entites.VipLevelImageData

internal class VipStatusSetter(private val fragment: WebViewFragment) : suspend (VipLevelImageData) -> Unit {

    override suspend fun invoke(vipLevel: VipLevelImageData) {
        fragment.setVipStatus(vipLevel)

    }

}
