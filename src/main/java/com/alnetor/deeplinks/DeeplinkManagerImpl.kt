/*
 * Keeps the app's current deeplink. An incoming link is parsed into a UrlScheme, kept in memory,
 * and pushed to callbacks registered for that exact scheme class. Links with the onelink prefix
 * skip this path and go to the optional attribution callback instead. A raw link can be saved in
 * private shared preferences; the scheme is restored from there at construction, and getUrlScheme
 * restores it again after saveDeeplink or clear resets it.
 */
package com.alnetor.deeplinks

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.alnetor.deeplinks_domain.AttributionCallback
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.OnNewDeeplinkCallback
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.UnsupportedUrl

import java.net.URI
import java.util.WeakHashMap

import javax.inject.Inject

class DeeplinkManagerImpl @Inject constructor(
        private val context: Context,
        private val schemeParser: SchemeParser
) : DeeplinkManager {

    private val preferences: SharedPreferences = context.getSharedPreferences(DEEPLINK_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Weak keys let a callback drop out once nothing else references it; each value lists the
     * scheme classes that callback wants.
     */
    private val callbacks = WeakHashMap<OnNewDeeplinkCallback, List<Class<out UrlScheme>>>()
    /**
     * This relies on preferences being set above, because property initializers run in declaration
     * order; moving this line higher would read an uninitialized field.
     */
    private var currentUrlScheme: UrlScheme? = restoreSavedDeeplink()

    private var attributionCallback: AttributionCallback? = null

    override fun setAttributionCallback(attributionCallback: AttributionCallback?) {
        this.attributionCallback = attributionCallback
    }

    override fun getUrlScheme(): UrlScheme? {
            // Reloads from preferences only while the field is null, so a newly saved link becomes
            // visible after saveDeeplink or clear has reset it.
            if (currentUrlScheme == null) {
                synchronized(this) {
                    if (currentUrlScheme == null) {
                        currentUrlScheme = restoreSavedDeeplink()
                    }
                }
            }
            return currentUrlScheme
        }

    private var isDeeplinkRoute: Boolean = false
    override fun isDeeplinkRoute(): Boolean {
        return isDeeplinkRoute
    }

    fun setDeeplinkRoute(isDeeplinkRoute: Boolean) {
        this.isDeeplinkRoute = isDeeplinkRoute
    }

    override fun handleDeeplink(deeplink: String): Boolean {
        // Attribution links are handled by triggerAttribution instead
        if (deeplink.startsWith(EWA_ONELINK)) {
            return false
        }

        val newUrlScheme: UrlScheme = schemeParser.parseDeeplink(deeplink)
        currentUrlScheme = newUrlScheme

        // Matching uses exact class equality through contains, so a callback registered for a
        // parent type does not receive its subclasses.
        callbacks.filterValues {
            it.contains(newUrlScheme::class.java)
        }.keys.forEach {
            it.onNewDeeplink(newUrlScheme)
        }

        setDeeplinkRoute(true)

        return true
    }

    override fun saveDeeplink(deeplink: String) {
        // Resetting the cache makes the next getUrlScheme call parse this newly saved link rather
        // than return the old one.
        if (getUrlScheme() != null) {
            currentUrlScheme = null
        }
        preferences.edit {
            putString(DEEPLINK, deeplink)
        }
    }

    override fun triggerAttribution(deeplink: String) {
        if (!deeplink.startsWith(EWA_ONELINK)) {
            return
        }

        // A link that URI cannot parse is dropped silently and never reaches the callback.
        val uri = try {
            URI.create(deeplink)
        } catch (e: IllegalArgumentException) {
            return
        }
        attributionCallback?.triggerAttribution(context, uri)
    }

    override fun clear() {
        currentUrlScheme = null
    }

    override fun removeSavedDeeplink() {
        preferences.edit {
            remove(DEEPLINK)
        }
    }

    override fun registerCallback(callback: OnNewDeeplinkCallback, vararg deeplinkTypes: Class<out UrlScheme>) {
        callbacks[callback] = deeplinkTypes.toList()
    }

    override fun unregisterCallback(callback: OnNewDeeplinkCallback) {
        callbacks.remove(callback)
    }

    private fun restoreSavedDeeplink(): UrlScheme? {
        val deeplink = preferences.getString(DEEPLINK, null)
        val savedDeeplinkUrlScheme: UrlScheme? = deeplink?.let {
            schemeParser.parseDeeplink(it)
        }
        // An unsupported saved link yields null, so callers see no pending deeplink rather than an
        // UnsupportedUrl.
        return savedDeeplinkUrlScheme
                ?.takeIf { it !is UnsupportedUrl }
    }

    companion object {
        private const val DEEPLINK_PREFERENCES = "deeplink_preferences"
        private const val DEEPLINK = "deeplink"
        private const val EWA_ONELINK = "https://deeplinks.example/onelink"
    }
}
