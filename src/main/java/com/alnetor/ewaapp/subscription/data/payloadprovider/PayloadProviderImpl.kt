/*
 * Supplies the user details and the JSON payload needed around a purchase, reading from
 * preferences and device-info lookups. Construction starts three asynchronous lookups (Firebase
 * id, advertising id, OAID), and each result is copied into the payload when it arrives.
 * getPayload adds the current user id on every call and then serializes the whole object with
 * Gson. Because the payload is an immutable data class that is replaced by reassignment, a
 * getPayload call made before a lookup finishes yields JSON without that id.
 */
package com.alnetor.ewaapp.subscription.data.payloadprovider

import android.annotation.SuppressLint
import android.content.Context
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.extensions.exhaustive
import com.google.gson.Gson
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("CheckResult")
class PayloadProviderImpl @Inject constructor(
    context: Context,
    private val preferencesManager: PreferencesManager,
    private val deviceInfoUseCase: DeviceInfoUseCase,
    private val eventsLogger: EventsLogger,
) : PayloadProvider, PayloadCollector {

    //fill in advertisingId and firebaseId after getting them
    private var payload: PayloadData = PayloadData(
        appsflyerId = AppsFlyer.getAppsFlyerUID(context),
        environment = "production"
    )

    /**
     * Held only in memory; while it is null, getUserLanguage falls back to the stored language.
     */
    private var onboardingLanguage: String? = null

    init {
        // Runs once per instance; a failed lookup is only logged and its field stays null.
        fillPayload()
    }

    override fun setOnboardingLanguage(onboardingLanguage: String?) {
        this.onboardingLanguage = onboardingLanguage
    }

    override fun setSourcePage(sourcePage: String?) {
        // A stored page is replaced only when none is stored yet, so the first page set wins until
        // someone passes null, which always clears it.
        if (preferencesManager.getPurchaseSourcePage() == null || sourcePage == null)
            preferencesManager.setPurchaseSourcePage(sourcePage)
    }

    override fun getPayload(): String {
        synchronized(payload) {
            payload = payload.copy(
                userId = getUserId()
            )
            // Gson's default settings leave out null fields, so ids that have not arrived yet are
            // absent from the JSON.
            return Gson().toJson(payload)
        }
    }

    override fun getUserId(): String = preferencesManager.getUserId()

    override fun isUserMature(): Boolean = preferencesManager.getIsUserAgeOnboardMature()

    /**
     * Checked in order: onboarding language, then stored language, then an empty string.
     */
    override fun getUserLanguage(): String =
        onboardingLanguage ?: preferencesManager.getUserLang() ?: ""

    override fun getSourcePage(): String =
        preferencesManager.getPurchaseSourcePage() ?: ""

    /**
     * Converts each extra analytics parameter to its string form; for example, an Int value 3
     * becomes "3".
     */
    override fun getPushTags() =
        eventsLogger.additionalParams
            .mapValues { it.value.toString() }

    private fun fillPayload() {
        deviceInfoUseCase.getFirebaseId()
            .subscribe(
                { firbaseId ->
                    synchronized(payload) {
                        payload = payload.copy(fierbaseId = firbaseId)
                    }
                },
                {
                    Timber.i(it)
                }
            ).exhaustive

        deviceInfoUseCase.getAdvertisingId()
            .subscribe(
                { aaid ->
                    synchronized(payload) {
                        payload = payload.copy(advertising = aaid)
                    }
                },
                {
                    Timber.i(it)
                }
            ).exhaustive

        deviceInfoUseCase.getOaid()
            .subscribe(
                { oaid ->
                    synchronized(payload) {
                        payload = payload.copy(oaid = oaid)
                    }
                },
                {
                    Timber.i(it)
                }
            ).exhaustive
    }

}
