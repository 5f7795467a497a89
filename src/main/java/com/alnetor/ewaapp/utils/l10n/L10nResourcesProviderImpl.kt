package com.alnetor.ewaapp.utils.l10n

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes

class L10nResourcesProviderImpl : L10nResourcesProvider {
    /**
     * Returns the string resource id necessary for localization.
     */
    override fun getLocalizationStringRes(stringResId: Int): Int {
        return getLocalizeContext().getLocalizedStringRes(stringResId)
    }

    /**
     * Returns the string necessary for localization.
     */
    override fun getLocalizationString(stringResId: Int): String {
        // Remaps the id first, then reads it from the localized context.
        return getLocalizeContext().getString(getLocalizationStringRes(stringResId))
    }

    /**
     * Returns the string necessary for localization using individual locale.
     */
    override fun getString(stringResId: Int, vararg formatArgs: Any?): String {
        // With no args the raw text is returned. A literal such as "50%" would make String.format
        // throw.
        return if (formatArgs.isEmpty()) {
            getLocalizeContext().getString(stringResId)
        } else {
            getLocalizeContext().getString(stringResId, *formatArgs)
        }
    }

    /**
     * Returns the string necessary for localization using individual locale by resource name
     */
    override fun getStringByName(resourceName: String, packageName: String): String =
        getString(getLocalizeContext().resources.getIdentifier(resourceName, "string", packageName))

    /**
     * Returns the string necessary for localization using individual locale.
     */
    override fun getQuantityString(pluralResId: Int, quantityInt: Int, vararg formatArgs: Any?): String {
        // quantityInt only picks the plural form. The number appears in the text only if it is
        // also passed in formatArgs, e.g. (id, 3, 3).
        return getLocalizeContext().resources.getQuantityString(pluralResId, quantityInt, *formatArgs)
    }

    /**
     * Returns the string necessary for localization.
     */
    override fun getStringFormat(stringResId: Int, param: String): String {
        // Unlike getLocalizationString, the id is not remapped here.
        return getLocalizeContext().getString(stringResId, param)
    }

    override fun getDrawable(@DrawableRes drawableRes: Int): Drawable {
        // A null result becomes IllegalArgumentException, so the non-null return type holds.
        return ContextCompat.getDrawable(getLocalizeContext(), drawableRes)
            ?: throw IllegalArgumentException("Can't find drawable: $drawableRes")
    }

    private fun getLocalizeContext(): Context {
        // Throws NullPointerException if LocaleManager has no localized context yet. Every method
        // here depends on this call.
        return LocaleManager.getLocalizedContext()!!
    }
}
