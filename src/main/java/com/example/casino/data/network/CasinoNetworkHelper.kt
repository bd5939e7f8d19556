/*
 * Keeps the access token that RequestHelper.userLogin stores after a successful login, and builds
 * the default JSON, cookie, origin and referer headers.
 */
package com.example.casino.data.network

import java.util.HashMap

class CasinoNetworkHelper {

    companion object {
         var accsess_token = ""


        /**
         * Returns a new map on every call, so a caller may add or change entries without affecting
         * any other caller.
         */
        fun getBaseHeaders(): HashMap<String, String> {
            val headers = HashMap<String, String>()
            headers["Accept"] = "application/json, text/plain, */*"
            headers["Content-Type"] = "application/json"
            headers["Cookie"] = "host=backend.sample-host.example"
            headers["Origin"] = "https://frontend.sample-host.example/"
            headers["Referer"] = "https://frontend.sample-host.example/"
            headers["Connection"] = "keep-alive"
            return headers
        }

    }
}
