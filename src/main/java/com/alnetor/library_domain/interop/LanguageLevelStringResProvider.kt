/*
 * Gives the string resource id of the label for a language level.
 */
package com.alnetor.library_domain.interop

import androidx.annotation.StringRes
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel

fun interface LanguageLevelStringResProvider {
    @StringRes
    fun provideLanguageLevelStringRes(level: SettingsLanguageLevel): Int
}
