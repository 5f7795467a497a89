/*
 * Remembers across app launches whether the install event was sent on each of three channels. Each
 * flag is kept in one private shared-preferences file and also cached in its backing field.
 */
package com.alnetor.ewaapp.analytics

import android.content.Context

class Storage(context: Context) {
    companion object {
        private const val EXPERIMENT_DATA = "EXPERIMENT_DATA"
        private const val SENT_APP_INSTALL_AF = "SENT_APP_INSTALL_AF"
        private const val SENT_APP_INSTALL_ADJUST = "SENT_APP_INSTALL_ADJUST"
        private const val SENT_APP_INSTALL_FIREBASE = "SENT_APP_INSTALL_FIREBASE"
    }

    /**
     * All three flags share this private file, and each constant is used as that flag's key.
     */
    private val prefs = context.getSharedPreferences("javaClass", Context.MODE_PRIVATE)

    var sentAppInstallAF: Boolean = false
        set(value) {
            // apply() writes the value in the background, and the field is then updated so that
            // reads in this process see the new value at once.
            prefs.edit().putBoolean(SENT_APP_INSTALL_AF, value).apply()
            field = value
        }
        get() = if (!field) {
            prefs.getBoolean(SENT_APP_INSTALL_AF, false)
        } else {
            field
        }

    var sentAppInstallFirebase: Boolean = false
        set(value) {
            prefs.edit().putBoolean(SENT_APP_INSTALL_FIREBASE, value).apply()
            field = value
        }
        get() = if (!field) {
            prefs.getBoolean(SENT_APP_INSTALL_FIREBASE, false)
        } else {
            field
        }

    var sentAppInstallAdjust: Boolean = false
        set(value) {
            prefs.edit().putBoolean(SENT_APP_INSTALL_ADJUST, value).apply()
            field = value
        }
        get() = if (!field) {
            prefs.getBoolean(SENT_APP_INSTALL_ADJUST, false)
        } else {
            field
        }
}
