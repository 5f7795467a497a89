package com.alnetor.ewaapp.analytics

import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.additionalparams.AdditionalParamsHolder
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.alnetor.ewaapp.analytics.utils.installTime
import com.alnetor.ewaapp.analytics.utils.trafficSource
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import java.math.BigDecimal
import java.util.Currency
import timber.log.Timber

/**
 * Sends an event to App Center under its name and to AppsFlyer under its af name and subtype, each
 * only when it has that name, and, when the event is
 * mapped to a token, Adjust; Facebook events go to Facebook's app-events logger. Parameters of
 * the added providers are merged into each event. AppsFlyer's conversion data fills the install
 * date and traffic source.
 */
class EventsLoggerImpl(
    private val application: Application,
    private val installDateStorageHelper: InstallDateStorageHelper,
    private val adjustMapper: AdjustMapper,
    // Smartlook has no SDK in this app; its availability is kept by the service alone.
    @Suppress("UNUSED_PARAMETER") smartlookAvailabilityService: SmartlookAvailabilityService,
) : EventsLogger {

    private val additionalParamsHolder = AdditionalParamsHolder()

    // Facebook's logger needs the SDK set up (its app id in the manifest), so it is made on the
    // first Facebook event, and Facebook events are dropped while the SDK is not set up.
    private val facebookLogger by lazy { AppEventsLogger.newLogger(application) }

    init {
        AppsFlyer.init(application, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                data ?: return
                installDateStorageHelper.installedDate = data.installTime()
                data.trafficSource()?.let { installDateStorageHelper.appsflyerTrafficSource = it }
            }

            override fun onConversionDataFail(error: String?) {
                Timber.e("AppsFlyer conversion data failed: $error")
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) = Unit

            override fun onAttributionFailure(error: String?) {
                Timber.e("AppsFlyer attribution failed: $error")
            }
        })
    }

    override val additionalParams: Map<String, Any>
        get() = additionalParamsHolder.getDefaultAdditionalParams()

    override fun addEventParametersProvider(eventParametersProvider: EventParametersProvider) {
        additionalParamsHolder.addEventParametersProvider(eventParametersProvider)
    }

    override fun trackEvent(event: AnalyticEvent) {
        val wrapped = additionalParamsHolder.wrapAnalyticEvent(event)
        val params = wrapped.params()
        Timber.d("Event ${wrapped.eventName}: $params")

        // Only events with a name go to App Center.
        wrapped.eventName.takeIf { it.isNotEmpty() }?.let { eventName ->
            Analytics.trackEvent(eventName, params.mapValues { it.value.toString() })
        }

        // Only events with an AppsFlyer name go to AppsFlyer.
        wrapped.afEventName?.let { afEventName ->
            val afParams = params + wrapped.afAdditionalParams() +
                listOfNotNull(wrapped.afSubtype?.let { AF_SUBTYPE to it })
            AppsFlyerLib.getInstance().logEvent(application, afEventName, afParams)
        }

        adjustMapper.eventToAdjustToken(event)?.let { token ->
            Adjust.trackEvent(AdjustEvent(token).apply {
                params.forEach { (key, value) -> addCallbackParameter(key, value.toString()) }
            })
        }
    }

    override fun trackEvent(event: FacebookEvent) {
        if (!FacebookSdk.isInitialized()) return
        val bundle = event.params().toBundle()
        event.valueToSum
            ?.let { facebookLogger.logEvent(event.eventName, it, bundle) }
            ?: facebookLogger.logEvent(event.eventName, bundle)
    }

    override fun trackEvent(event: FacebookPurchaseEvent) {
        if (!FacebookSdk.isInitialized()) return
        facebookLogger.logPurchase(
            BigDecimal.valueOf(event.purchaseAmount),
            Currency.getInstance(event.currencyCode),
            event.params.toBundle()
        )
    }

    override fun setupUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        AppCenter.setUserId(userId)
        if (FacebookSdk.isInitialized()) AppEventsLogger.setUserID(userId)
    }

    override fun clearUserId() {
        AppsFlyerLib.getInstance().setCustomerUserId(null)
        AppCenter.setUserId(null)
        if (FacebookSdk.isInitialized()) AppEventsLogger.clearUserID()
    }

    private fun Map<String, Any>.toBundle(): Bundle = Bundle().also { bundle ->
        forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }

    private companion object {
        const val AF_SUBTYPE = "af_subtype"
    }
}
