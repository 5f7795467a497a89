/*
 * Answers ResourcesDelegate's dimension and display-metrics queries from the injected Context's
 * resources, reading them anew on every call.
 */
package com.alnetor.memento.presentation.game.utils

import android.content.Context
import android.util.DisplayMetrics
import javax.inject.Inject

class ResourcesDelegateImpl @Inject constructor(
    private val context: Context
): ResourcesDelegate {
    override fun getDimen(res: Int): Float {
        return context.resources.getDimension(res)
    }

    override val displayMetrics: DisplayMetrics
        get() = context.resources.displayMetrics
}
