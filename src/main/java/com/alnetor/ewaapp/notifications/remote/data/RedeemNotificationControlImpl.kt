/*
 * Reports a push's eventId to the server through ApiService.redeemDiscount as a fire-and-forget
 * request.
 */
package com.alnetor.ewaapp.notifications.remote.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.retry
import com.google.gson.JsonObject

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class RedeemNotificationControlImpl(
    private val apiService: ApiService
) : RedeemNotificationControl {
    override fun redeemPush(pushEventId: String) {
        Timber.i("Redeem firebase push. EventId: $pushEventId")
        // Blank ids, including empty ones, are logged and skipped without a network call.
        if (pushEventId.isBlank()) {
            Timber.i("Firebase push eventId it empty")
            return
        }
        // Sends an empty JSON body on the io scheduler, with the retry extension given 3 and 1000
        // ms. The Disposable is not kept, so no caller can cancel the request, and only the log
        // records success or failure.
        apiService.redeemDiscount(pushEventId, JsonObject())
            .subscribeOn(Schedulers.io())
            .retry(3, 1000L)
            .subscribe(
                { Timber.i("Firebase push eventId was sent to redeem. EventId: $pushEventId") },
                { Timber.e(it, "Failed to send firebase push eventId to redeem. EventId: $pushEventId") }
            ).exhaustive
    }
}
