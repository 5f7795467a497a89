/*
 * Supplies device identifiers and locale data. getDeviceId returns the first non-blank id from
 * this chain: a developer fake id from preferences, the advertising id, the OAID, and finally a
 * generated id kept in preferences. The advertising id and the OAID are the first values of
 * AdvertisingIdUseCase streams, and the constructor also copies them into SentryConfiguration.
 * Firebase ids come from FirebaseIdProvider.
 */
package com.alnetor.ewaapp.utils.deviceinfo

import com.alnetor.ewa_core.FlavorUnsupportedException
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.SentryConfiguration
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.extensions.createTimestamp
import com.alnetor.extensions.empty
import com.alnetor.extensions.exhaustive
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Currency
import java.util.Date
import java.util.Locale
import timber.log.Timber

class DeviceInfoUseCaseImpl(
    private val preferencesManager: PreferencesManager,
    private val advertisingIdUseCase: AdvertisingIdUseCase
) : DeviceInfoUseCase {

    /**
     * Runs at construction. Each id that arrives is logged and stored in SentryConfiguration; an
     * error is only logged.
     */
    init {
        getAdvertisingId().subscribe(
            {
                Timber.d("Set advertisingId ($it) to SentryConfiguration")
                SentryConfiguration.advertisingId.set(it)
            },
            { Timber.i(it, "Error read advertisingId to set to SentryConfiguration") }
        ).exhaustive

        getOaid().subscribe(
            {
                Timber.d("Set oaid ($it) to SentryConfiguration")
                SentryConfiguration.oaid.set(it)
            },
            { Timber.i(it, "Error read oaid to set to SentryConfiguration") }
        ).exhaustive
    }

    private fun onFirebaseId(firebaseId: String) {
        Timber.d("FirebaseId: $firebaseId")
    }

    private fun onFirebaseIdError(error: Throwable) {
        if (error !is FlavorUnsupportedException) {
            Timber.i(error, "FirebaseId now supported in this flavor")
        } else {
            Timber.e(error, "FirebaseId search failed")
        }
    }

    override fun getDeviceId(): Single<String> {
        // The fake id is emitted when it is non-blank; otherwise the Maybe completes empty and the
        // next source is tried. The last fallback always emits, so toSingle never receives an
        // empty Maybe.
        return Maybe.create<Pair<String, String>> { emitter ->
            getFakeDeviceId()
                .takeIf { it.isNotBlank() }
                ?.let { emitter.onSuccess(getFakeDeviceId() to "as FakeDeviceId") }
                ?: emitter.onComplete()
        }
            .switchIfEmpty(
                Maybe.defer {
                    // Deferred, so the advertising id is requested only when no fake id exists. An
                    // error becomes an empty string, which the filter drops, so the chain moves on
                    // to the OAID instead of failing.
                    getAdvertisingId()
                        .onErrorReturnItem(String.empty)
                        .filter { advId -> advId.isNotBlank() }
                        .map { advId -> advId to "as AdvDeviceId" }
                }
            )
            .switchIfEmpty(
                Maybe.defer {
                    // The same pattern applies here: an error or a blank OAID falls through to the
                    // generated id.
                    getOaid()
                        .onErrorReturnItem(String.empty)
                        .filter { oaid -> oaid.isNotBlank() }
                        .map { oaid -> oaid to "as Oaid" }
                }
            )
            .switchIfEmpty(
                Maybe.defer { Maybe.just(getRandomGeneratedAppInstanceId() to "as GeneratedRandomId") }
            )
            .doOnSuccess { Timber.d("GetDeviceId: ${it.first} ${it.second}") }
            .map { it.first }
            .toSingle()
    }

    /**
     * getDeviceId ignores the stored override whenever it reads back as null or blank.
     */
    override fun substituteFakeDeviceId(fakeDeviceId: String?) {
        preferencesManager.setDeveloperFakeDeviceId(fakeDeviceId)
    }

    /**
     * firstOrError takes the first emitted value and fails if the stream completes without one.
     */
    override fun getAdvertisingId(): Single<String> = advertisingIdUseCase.advertisingId.firstOrError()

    override fun getOaid(): Single<String> = advertisingIdUseCase.oaid.firstOrError()

    override fun getFirebaseId(): Single<String> = FirebaseIdProvider.firebaseId()

    override fun getFirebaseInstallationsId(): Single<String> = FirebaseIdProvider.getFirebaseInstallationsId()

    /**
     * Currency.getInstance throws IllegalArgumentException when the default locale has no
     * supported country, for example a language-only locale.
     */
    override fun getLocalCurrency(): String = Currency.getInstance(Locale.getDefault()).currencyCode

    override fun getDeviceLanguage(): String = Locale.getDefault().language

    private fun getFakeDeviceId(): String {
        return preferencesManager.getDeveloperFakeDeviceId() ?: ""
    }

    /**
     * The id is built from the current timestamp only when none is stored, then saved, so later
     * calls return the same value.
     */
    private fun getRandomGeneratedAppInstanceId(): String {
        var appInstanceRandomId = preferencesManager.getAppInstanceRandomId()
        if (appInstanceRandomId.isNullOrBlank()) {
            appInstanceRandomId = "genAppId(${Date().createTimestamp()})"
            preferencesManager.setAppInstanceRandomId(appInstanceRandomId)
        }

        return appInstanceRandomId
    }
}
