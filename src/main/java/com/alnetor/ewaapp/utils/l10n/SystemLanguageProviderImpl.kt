/*
 * Injectable implementation that delegates directly to LocaleManager's system language lookup.
 */
package com.alnetor.ewaapp.utils.l10n

import com.alnetor.ewaapp.utils.LocaleManager
import javax.inject.Inject

class SystemLanguageProviderImpl @Inject constructor(): SystemLanguageProvider {
    override fun systemLangCode(): String {
        return LocaleManager.getSystemLanguage()
    }
}
