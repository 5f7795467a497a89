/*
 * Picks the app language and builds Contexts whose resources use it. getLanguage tries the
 * language saved in this object's preferences, then the user language from PreferencesManager,
 * then the system language. The China flavor always forces "zh". createLocaleContext also sets the
 * JVM default locale, so every use changes process-wide defaults. A localized application context
 * is cached. After saveLanguage, updateLocale must be called for the cached context to change.
 */
package com.alnetor.ewaapp.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.content.edit
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.managers.PreferencesManager
import java.util.Locale

object LocaleManager {

    /**
     * The preferences are opened lazily on first use, so EwaApp.instance must be set by then.
     */
    private val prefs: SharedPreferences by lazy {
        EwaApp.instance.getSharedPreferences(
            "key.user.chosen.language",
            Context.MODE_PRIVATE
        )
    }

    private const val SAVED_LANG = "user.choosen.lang"

    private var localizedContext: Context? = null

    private fun Context.createLocaleContext(): Context {
        val langString =
            if (BuildHelper.isFlavorChina()) {
                "zh"
            } else {
                getLanguage()
            }
        val resources = resources
        val configuration = resources.configuration
        // API 26 and above use a language-only Locale and a LocaleList. Older versions map some
        // codes to regional locales and update the Resources in place. For example, "pl" on API 25
        // becomes pl_PL.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            val locale = Locale(langString)
            Locale.setDefault(locale)
            configuration.setLayoutDirection(locale)
            configuration.setLocales(LocaleList(locale))
        } else {
            val locale = convertLangCodeToCodeWithRegion(langString)
            Locale.setDefault(locale)
            configuration.setLayoutDirection(locale)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return createConfigurationContext(configuration)
    }

    /**
     * Impl to support languages with regions.
     */
    @Deprecated("used for legacy android api to change lang without region")
    private fun convertLangCodeToCodeWithRegion(lang: String): Locale = when (lang) {
        "pl" -> Locale(lang, "PL")
        "hi" -> Locale(lang, "IN")
        "ka" -> Locale(lang, "GE")
        else -> Locale(lang)
    }

    /**
     * The result is language-only and ignores the China flavor override.
     */
    fun getCurrentLocale(): Locale {
        return Locale(getLanguage())
    }

    private fun getSavedLanguage() = prefs.getString(SAVED_LANG, null)

    private fun setSavedLanguage(value: String?) = prefs.edit {
        putString(SAVED_LANG, value)
    }

    @JvmStatic
    fun getLocalizedContext(): Context? {
        if (localizedContext == null) {
            // The context is created from the application context on the first call, under a lock.
            synchronized(this) {
                if (localizedContext == null) {
                    localizedContext = EwaApp.instance.applicationContext.createLocaleContext()
                }
            }
        }
        return localizedContext
    }

    /**
     * Returns false when the language equals the saved one, and true after storing a new one. The
     * cached context is not refreshed here.
     */
    @JvmStatic
    fun saveLanguage(language: String): Boolean =
        if (getSavedLanguage() == language) false
        else {
            setSavedLanguage(language)
            true
        }

    @JvmStatic
    fun updateLocale(context: Context): Context {
        // Refreshes the cached context first, then builds a separate localized context for the
        // caller's context.
        updateLocale()
        return context.createLocaleContext()
    }

    @JvmStatic
    fun updateLocale() {
        // Rebuilds from the cached context, creating it if needed, so a newly saved language takes
        // effect.
        localizedContext = getLocalizedContext()!!.createLocaleContext()
    }

    fun clear() {
        // Storing null makes getSavedLanguage return null, so the fallback chain decides the
        // language.
        setSavedLanguage(null)
    }

    fun getSystemLanguage(): String {
        val lang =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0].language
            } else {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale.language
            }
        return getCorrectLangString(lang)
    }

    private fun getCorrectLangString(lang: String): String {
        // Both "nb" and "nn", in any case, become "no". For example, "NN" gives "no".
        val lang1 = if (lang.equals("nb", ignoreCase = true)) "no" else lang
        return if (lang1.equals("nn", ignoreCase = true)) "no" else lang1
    }

    private fun getLanguage(): String {
        // Blank saved values are skipped just like missing ones.
        return getSavedLanguage()?.takeIf { it.isNotBlank() }
            ?: getSavedUserLang()
            ?: getSystemLanguage()
    }

    private fun getSavedUserLang(): String? {
        return PreferencesManager(EwaApp.instance).getUserLang()?.takeIf { it.isNotBlank() }
    }
}
