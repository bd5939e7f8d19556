package com.example.core.network

/**
 * Sent as an empty object: the app has no affiliate data to fill in.
 */
class AffiliateInformation
