package com.example.core.network.smartico

/**
 * Protocol version string; private, so visible only within this file.
 */
private const val SMARTICO_API_VERSION = "1.2.25"
