/*
 * Holds shared network state for the sport client: a mutable token string in the companion object
 * and a factory for the fixed JSON request headers.
 */
package com.example.sport.data.network

import java.util.HashMap

class SportNetworkHelper {
    companion object {
        var accsess_token = "";
        fun getBaseHeaders(): HashMap<String, String> {
            // Builds a new HashMap on each call, so a caller can add headers without changing
            // other callers' maps.
            return hashMapOf(
                "Accept" to "application/json, text/plain, */*",
                "Content-Type" to "application/json",
                "Cookie" to "host=backend.sample.example",
                "Origin" to "https://frontend.sample.example/",
                "Referer" to "https://frontend.sample.example/",
                "Connection" to "keep-alive",
            )
        }
    }
}
