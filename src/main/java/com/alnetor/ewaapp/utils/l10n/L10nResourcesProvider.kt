/*
 * Adds id-based string lookups to the shared localization contract: a localized id mapping, a
 * localized string, and formatting with one parameter.
 */
package com.alnetor.ewaapp.utils.l10n

import androidx.annotation.StringRes
import com.alnetor.ewa_core.provider.L10nResourcesOverall

interface L10nResourcesProvider: L10nResourcesOverall {
    fun getLocalizationStringRes(@StringRes stringResId: Int): Int
    fun getLocalizationString(@StringRes stringResId: Int): String
    fun getStringFormat(@StringRes stringResId: Int, param: String): String
}
