/*
 * Contract for redeeming a push by its event id.
 */
package com.alnetor.ewaapp.notifications.remote.domain

interface RedeemNotificationControl {
    fun redeemPush(pushEventId: String)
}
