/*
 * Returns a new RedeemNotificationControlImpl wired to the given ApiService.
 */
package com.alnetor.ewaapp.notifications.remote.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl

class NotificationControlBuilder(
    private val apiService: ApiService
) {
    fun build(): RedeemNotificationControl {
        return RedeemNotificationControlImpl(apiService)
    }
}
