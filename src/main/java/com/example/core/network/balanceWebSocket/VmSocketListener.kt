package com.example.core.network.balanceWebSocket

/**
 * What the balance socket's client reports to its owner (SpinolocoViewModel).
 */
interface VmSocketListener {
    fun setConnection(state: Boolean)
    fun setTotal(value: String)
}
