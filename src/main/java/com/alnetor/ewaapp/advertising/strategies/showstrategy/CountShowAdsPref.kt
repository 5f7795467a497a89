/*
 * Stores a per-key countdown in one shared preferences file and seeds it with countBeforeAd the
 * first time a key is seen.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context

class CountShowAdsPref(
    context: Context,
    val key: String,
    val countBeforeAd: Int
) {

    companion object {
        private const val ADS_KEY = "advertising_count_pref"
    }

    private val preference = context.getSharedPreferences(ADS_KEY, Context.MODE_PRIVATE)

    var adsCounter: Int
        get() = preference.getInt(key, 0)
        set(value) = preference.edit().putInt(key, value).apply()

    init {
        // Seeding only when the key is absent keeps a saved count across new instances and
        // restarts.
        if (!preference.contains(key)) {
            adsCounter = countBeforeAd
        }
    }
}
