/*
 * Reads the device's ISO country code from the telephony service, preferring the SIM country over
 * the network country.
 */
package com.alnetor.ewaapp.utils

import android.content.Context
import android.telephony.TelephonyManager

import com.alnetor.ewaapp.EwaApp

import java.util.Locale

object LocationManager {

    fun getTelephonyIsoCountry(): String? = try {
        val manager = EwaApp.instance.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Blank codes count as missing, and Locale.US keeps lower-casing independent of the device
        // locale.
        manager.simCountryIso?.takeIf(String::isNotBlank)?.toLowerCase(Locale.US)
                ?: manager.networkCountryIso?.takeIf(String::isNotBlank)?.toLowerCase(Locale.US)
    } catch (e: Exception) {
        null
    }
}
