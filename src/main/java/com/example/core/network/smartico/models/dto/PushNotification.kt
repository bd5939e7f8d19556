/*
 * Push notification state: Active wraps an untyped payload, and Inactive holds nothing.
 */
package com.example.core.network.smartico.models.dto

sealed class PushNotification {
    class Active(val data: Any): PushNotification()
    class Inactive: PushNotification()
}
