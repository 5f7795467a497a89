/*
 * Sets out one contract for fetching localized strings, plural strings and drawables, looked up
 * either by resource id or by resource name within a package.
 */
package com.alnetor.ewa_core.provider

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes

interface L10nResourcesOverall {

    /**
     * The nullable result lets an implementation report a name that resolves to no string.
     */
    fun getStringByName(resourceName: String, packageName: String): String?

    fun getString(@androidx.annotation.StringRes stringResId: Int, vararg formatArgs: Any?) : String

    /**
     * quantityInt selects the plural form, and formatArgs fill the chosen string's placeholders.
     */
    fun getQuantityString(@PluralsRes pluralResId: Int, quantityInt: Int, vararg formatArgs: Any?) : String

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable

}
