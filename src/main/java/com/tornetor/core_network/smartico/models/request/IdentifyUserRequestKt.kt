package com.tornetor.core_network.smartico.models.request

/**
 * Default cid for IdentifyUserRequest; both session init requests use 3 instead.
 */
internal const val IDENTIFY_USER_REQUEST_CID: Int = 5
internal const val ALLOWED:Int = 0
internal const val NATIVE_ANDROID:Int = 7
