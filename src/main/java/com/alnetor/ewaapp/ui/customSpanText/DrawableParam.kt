package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.drawable.Drawable

/**
 * Holds one background style: key matches an Annotation span key, zIndex orders painting, and a
 * null left, middle or right falls back to full.
 */
data class DrawableParam(
    val key: String,
    val zIndex: Int,
    val paddingHorizontal: Int,
    val paddingTop: Int,
    val paddingBottom: Int,
    val full: Drawable,
    val left: Drawable? = null,
    val middle: Drawable? = null,
    val right: Drawable? = null
)
