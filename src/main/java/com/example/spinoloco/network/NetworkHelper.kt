/*
 * Shared request settings: a mutable access token held in the companion object, and fixed base
 * headers. Each call to getBaseHeaders builds a new map, so a caller can add entries without
 * affecting other callers.
 */
package com.example.spinoloco.network

import java.util.HashMap

class NetworkHelper {
    companion object{

        var accsess_token: String = ""

        fun getBaseHeaders(): HashMap<String, String> {
            val baseHeaders = HashMap<String, String>()
            baseHeaders["Accept"] = "application/json, text/plain, */*"
            baseHeaders["Content-Type"] = "application/json"
            baseHeaders["Cookie"] = "host=api-stage.example"
            baseHeaders["Origin"] = "https://web-stage.example"
            baseHeaders["Referer"] = "https://web-stage.example/"
            baseHeaders["Connection"] = "keep-alive"
            return baseHeaders
        }

    }
}
