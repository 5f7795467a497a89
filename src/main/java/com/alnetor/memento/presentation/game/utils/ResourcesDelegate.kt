package com.alnetor.memento.presentation.game.utils

import android.util.DisplayMetrics

/**
 * Resource values in pixels, kept behind an interface so mappers need no Context.
 */
interface ResourcesDelegate {
    fun getDimen(res: Int): Float
    val displayMetrics: DisplayMetrics
}
