/*
 * Reads fields from an AppsFlyer conversion data map: the install date, media source and status,
 * plus a normalized traffic source name built from them. A missing key or a non-string value gives
 * null, except in installTime.
 */
package com.alnetor.ewaapp.analytics.utils

import com.alnetor.ewaapp.analytics.utils.AppsFlyer.NON_ORGANIC_STATUS
import com.alnetor.ewaapp.analytics.utils.AppsFlyer.ORGANIC_STATUS
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

fun Map<String, Any>.installTime(): Date {
    val date = this["install_time"]?.let { it as? String }?.let {
        convertInstallDateByAppsFlyer(it)
    }
    // The date is parsed as yyyy-MM-dd in the default locale; a missing key, a non-string value or
    // a parse failure all give the current time.
    return date ?: Date()
}
fun Map<String, Any>.mediaSource(): String? = this["media_source"] as? String
fun Map<String, Any>.afStatus(): String? = this["af_status"] as? String
fun Map<String, Any>.trafficSource(): String? {
    val af_status = afStatus()
    return when (af_status) {
        ORGANIC_STATUS -> ORGANIC_STATUS.toLowerCase()
        NON_ORGANIC_STATUS -> mediaSource()?.let { mediaSource ->
            mediaSource.toLowerCase().replace(' ','_').replace('-','_').replace('/','_').run {
                //Trim leading and trailing characters other than latin a-z, digits and underscore
                val allowedCharacters = "abcdefghijklmnopqrstuvwxyz_1234567890"
                var from = 0
                var to = this.length - 1
                var isFirstLetter = false
                // The loop first advances from past disallowed characters, then flips the flag and
                // pulls to back instead. For example "(facebook ads)" becomes "(facebook_ads)",
                // and trimming both brackets gives facebook_ads. If no character is allowed, from
                // passes to and the result is empty.
                while (from <= to) {
                    val endIndex = if (isFirstLetter) to else from
                    if (this[endIndex] !in allowedCharacters) {
                        if (isFirstLetter) to-- else from++
                    } else if (isFirstLetter) break else isFirstLetter = true
                }
                this.subSequence(from, to + 1).toString()
            }
        }
        else -> null
    }
}

private fun convertInstallDateByAppsFlyer(dateInstalled: String): Date? {
    val userInstallDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        userInstallDateFormat.parse(dateInstalled)
    } catch (e: Exception) {
        Timber.e(e, "Error installed date")
        null
    }
}
