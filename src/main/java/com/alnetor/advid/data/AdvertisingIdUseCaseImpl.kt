/*
 * Reads two device advertising identifiers, the Google advertising id and an OAID, each as an
 * Observable that runs its blocking lookup on the IO scheduler. Each Observable is cached, so the
 * first subscriber triggers the lookup and later subscribers replay the same value, completion or
 * error. Both ids go through universalValidateAdvertising before they are emitted. An unusable
 * Google id is an error, while a missing or unusable OAID just completes without a value.
 */
package com.alnetor.advid.data

import android.content.Context
import com.appsflyer.oaid.OaidClient
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AdvertisingIdUseCaseImpl @Inject constructor(
    context: Context
) : AdvertisingIdUseCase {

    override val advertisingId: Observable<String> =
        Observable.create { emitter ->
            try {
                // The lookup blocks the calling thread, which is why the Observable is moved to
                // Schedulers.io() below.
                val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id

                if (advertisingId.isNullOrBlank()) {
                    throw Exception("Google advertisingId is blank")
                } else if (!universalValidateAdvertising(advertisingId)) {
                    throw Exception("Google advertisingId is invalidate format. AdvId: $advertisingId")
                }

                Timber.i("Google advertisingId=$advertisingId")

                if (!emitter.isDisposed) {
                    emitter.onNext(advertisingId)
                    emitter.onComplete()
                }
            } catch (error: Throwable) {
                Timber.i(error, "Error when read Google advertisingId")
                // If the subscriber has already disposed, the error is dropped instead of being
                // passed to a disposed emitter.
                emitter.takeUnless { it.isDisposed }?.onError(error)
            }
        }
            .subscribeOn(Schedulers.io())
            .cacheWithInitialCapacity(1)

    override val oaid: Observable<String> =
        Observable.create { emitter ->
            try {
                // The client's own 1-second limit sits inside the 2-second timeout applied to the
                // whole Observable below.
                val client = OaidClient(context, 1, TimeUnit.SECONDS)
                val info = client.fetch()
                if (info != null && !info.id.isNullOrBlank() && universalValidateAdvertising(info.id)) {
                    Timber.i("OAID=${info.id}, Ads personalization is enabled=${info.lat?.not()}")
                    if (!emitter.isDisposed) {
                        emitter.onNext(info.id)
                        emitter.onComplete()
                    }
                } else {
                    // A null, blank or rejected OAID yields an empty completion, so subscribers
                    // see no value rather than an error.
                    emitter.onComplete()
                }
            } catch (error: Throwable) {
                Timber.i(error, "Error when read OAID")
                // tryOnError delivers the error only while the emitter is not disposed.
                emitter.tryOnError(error)
            }
        }
            .subscribeOn(Schedulers.io())
            .timeout(2, TimeUnit.SECONDS, Schedulers.io())
            .cacheWithInitialCapacity(1)

    // Valid when at least two adjacent alphanumeric characters differ (rejects ids like all zeros)
    private fun universalValidateAdvertising(advId: String): Boolean {
        if (advId.isBlank()) return false

        val regex = "[^A-Za-z0-9]".toRegex()
        // For example, "0000-0000" becomes "00000000", whose neighbours all match, so the result
        // is false; "ab-12" becomes "ab12", and 'a' != 'b' at index 1 returns true.
        val cleanAdvId = advId.replace(regex, "")

        cleanAdvId.forEachIndexed { index, current ->
            if (index > 0 && cleanAdvId[index - 1] != current) return true
        }

        // Also reached for a single remaining character or when nothing alphanumeric is left.
        return false
    }
}
