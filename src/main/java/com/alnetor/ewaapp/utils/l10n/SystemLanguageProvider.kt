/*
 * Supplies the current system language code as a string.
 */
package com.alnetor.ewaapp.utils.l10n

interface SystemLanguageProvider {
    fun systemLangCode(): String
}
