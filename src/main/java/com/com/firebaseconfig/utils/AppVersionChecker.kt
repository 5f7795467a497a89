/*
 * Detects an app version change by comparing the provider's version with the one saved in private
 * preferences. On the first run or after a change it saves the new version and returns true, so
 * the next call returns false.
 */
package com.com.firebaseconfig.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class AppVersionChecker @Inject constructor(
    context: Context,
    private val appVersionProvider: AppVersionProvider
) {
    companion object {
        private const val PREFS_NAME = "firebase_prefs"
        private const val APP_VERSION = "app_version"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Synchronized so that concurrent callers cannot both see the same change as new.
     */
    @Synchronized
    fun isNewVersion(): Boolean {
        val prevAppVersion = prefs.getString(APP_VERSION, null)
        return when {
            // For example, with "1.2" stored and "1.3" provided, this branch fails, "1.3" is
            // written and the method returns true.
            prevAppVersion != null && prevAppVersion == appVersionProvider.provideAppVersion() -> {
                false
            }
            else -> {
                prefs.edit {
                    putString(APP_VERSION, appVersionProvider.provideAppVersion())
                }
                true
            }
        }
    }
}
