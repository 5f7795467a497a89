/*
 * Persists install-related values in a private SharedPreferences file, each as a string under its
 * own key and written only once: a setter leaves storage alone when its key already holds a
 * non-empty value. The getters read storage on every access, not the backing field.
 * getInstalledDateTime returns the earlier of the two recorded dates.
 */
package com.alnetor.ewaapp.analytics

import android.content.Context
import android.content.SharedPreferences
import com.alnetor.extensions.empty
import java.util.Date

class InstallDateStorageHelper(
    context: Context
) {

    companion object {
        private const val INSTALLED_DATE_BY_APPSFLYER = "installed.date.by.appflyer"
        private const val INSTALLED_DATE_BY_FIRST_START_APP = "installed.date.by.app"
        private const val APPSFLYER_TRAFFIC_SOURCE = "APPSFLYER_TRAFFIC_SOURCE"
    }

    private val preference: SharedPreferences = context.getSharedPreferences(
        "InstallDateStorageHelper",
        Context.MODE_PRIVATE
    )

    /**
     * The getter parses the stored epoch millis. When nothing is stored it returns a new Date for
     * the current moment, so the value keeps moving until a setter has run.
     */
    var installedDate: Date = Date()
        get() {
            val dateMillis = preference.getString(INSTALLED_DATE_BY_APPSFLYER, "").orEmpty()
            val date = Date()
            return if (dateMillis.isEmpty()) Date() else date.apply {
                time = dateMillis.toLong()
            }
        }
        set(value) {
            // The first write wins: a later set with another date leaves the stored millis
            // unchanged, while the backing field, which the getter never reads, still updates.
            val dateMillis = preference.getString(INSTALLED_DATE_BY_APPSFLYER, "").orEmpty()
            if (dateMillis.isEmpty()) {
                preference.edit().putString(INSTALLED_DATE_BY_APPSFLYER, value.time.toString())
                    .apply()
            }
            field = value
        }

    var installedDateByFirstStartApp: Date = Date()
        get() {
            val dateMillis = preference.getString(INSTALLED_DATE_BY_FIRST_START_APP, "").orEmpty()
            val date = Date()
            return if (dateMillis.isEmpty()) Date() else date.apply {
                time = dateMillis.toLong()
            }
        }
        set(value) {
            val dateMillis = preference.getString(INSTALLED_DATE_BY_FIRST_START_APP, "").orEmpty()
            if (dateMillis.isEmpty()) {
                preference.edit().putString(INSTALLED_DATE_BY_FIRST_START_APP, value.time.toString())
                    .apply()
            }
            field = value
        }

    var appsflyerTrafficSource: String = String.empty
        get() {
            return preference.getString(APPSFLYER_TRAFFIC_SOURCE, "").orEmpty()
        }
        set(value) {
            val dateMillis = preference.getString(APPSFLYER_TRAFFIC_SOURCE, "").orEmpty()
            if (dateMillis.isEmpty()) {
                preference.edit().putString(APPSFLYER_TRAFFIC_SOURCE, value).apply()
            }
            field = value
        }

    fun getInstalledDateTime(): Date {
        // An unset date reads as now, so if only one date is stored, that one wins; with 1000 ms
        // stored against now, 1000 ms is returned.
        return if (installedDateByFirstStartApp < installedDate) {
            installedDateByFirstStartApp
        } else {
            installedDate
        }
    }
}
