/*
 * Wraps the activity's default AppCompat delegate in a LocaleAwareAppCompatDelegate, building it
 * on first request and caching it in a field.
 */
package com.alnetor.ewaapp.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleAwareAppCompatDelegate

open class BehaviorLanguageActivity: AppCompatActivity() {
    private var appCompatDelegate: AppCompatDelegate? = null

    override fun getDelegate(): AppCompatDelegate {
        // The cache keeps every later call on the same wrapper instance instead of building a new
        // one each time.
        return appCompatDelegate ?: kotlin.run {
            val defaultDelegate = super.getDelegate()
            LocaleAwareAppCompatDelegate(defaultDelegate).also {
                appCompatDelegate = it
            }
        }
    }
}
