/*
 * Wraps a drawable resource in an ImageSpan with the caller's vertical alignment, and sizes the
 * drawable to a 12.dpToPx square.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils

import android.content.Context
import android.text.style.ImageSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.alnetor.extensions.dpToPx

class ImageSpanFactory(private val context: Context) {

    fun create(@DrawableRes drawableRes: Int, verticalAlignment: Int): ImageSpan {
        // The !! throws a NullPointerException when no drawable can be loaded.
        return ImageSpan(
            ContextCompat.getDrawable(context, drawableRes)!!.apply {
                setBounds(0, 0, 12.dpToPx, 12.dpToPx)
            },
            verticalAlignment
        )
    }
}
