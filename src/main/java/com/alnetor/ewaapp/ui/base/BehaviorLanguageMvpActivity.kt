/*
 * Does the same delegate swap as the plain activity base, but on a Moxy MvpAppCompatActivity,
 * wrapping the default delegate once and caching it.
 */
package com.alnetor.ewaapp.ui.base

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleAwareAppCompatDelegate
import moxy.MvpAppCompatActivity

open class BehaviorLanguageMvpActivity : MvpAppCompatActivity() {

    private var appCompatDelegate: AppCompatDelegate? = null

    override fun getDelegate(): AppCompatDelegate {
        // The cached wrapper is returned on every later call, so only one is ever built.
        return appCompatDelegate ?: kotlin.run {
            val defaultDelegate = super.getDelegate()
            LocaleAwareAppCompatDelegate(defaultDelegate).also {
                appCompatDelegate = it
            }
        }
    }
}
