/*
 * Keeps one boolean in private preferences, which reads as true until setFirstShowing stores a
 * value.
 */
package com.alnetor.share.ui.sharehint

import android.content.Context

class HintShareRule(
    context: Context
) {
    /**
     * The preferences file is named by the runtime class name, so renaming the class loses the
     * stored values.
     */
    private val firstShowPref = context.getSharedPreferences(this::class.simpleName, Context.MODE_PRIVATE)

    fun setFirstShowing(value: Boolean) {
        firstShowPref.edit().putBoolean(FIRST_SHOWING, value).apply()
    }

    fun isFirstShowing(): Boolean {
        return firstShowPref.getBoolean(FIRST_SHOWING, true)
    }

    companion object {
        private const val FIRST_SHOWING = "first_showing_explain"
    }
}
