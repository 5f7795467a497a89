/*
 * Wraps the AppsFlyer SDK singleton: init sets the collection and logging flags, registers the
 * optional conversion listener, then starts tracking. The other methods read the device's
 * AppsFlyer ID or pass an uninstall token through. The two status strings are compared against the
 * af_status value by the conversion data extensions.
 */
package com.alnetor.ewaapp.analytics.utils

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

object AppsFlyer {
    @JvmStatic
    internal fun init(application: Application, conversionListener: AppsFlyerConversionListener?) {
        AppsFlyerLib.getInstance().setCollectIMEI(true)
        AppsFlyerLib.getInstance().setCollectAndroidID(true)
        AppsFlyerLib.getInstance().setDebugLog(false)
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application)
        AppsFlyerLib.getInstance().start(application)
    }

    @JvmStatic
    fun getAppsFlyerUID(context: Context): String {
        // A null ID from the SDK comes back as an empty string.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
    }

    @JvmStatic
    fun updateServerUninstallToken(context: Context, token : String) {
        return AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }

    internal const val ORGANIC_STATUS = "Organic"
    internal const val NON_ORGANIC_STATUS = "Non-organic"
}
