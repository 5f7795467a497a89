/*
 * Pads a content view and a bottom view from the keyboard (IME) insets on each insets dispatch,
 * and requests insets for views that are not yet attached. The listener keeps the insets from the
 * last dispatch that gave zero content padding and compares each new IME bottom against them.
 */
package com.alnetor.ewaapp.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import timber.log.Timber

fun computeAndSetContentInsets(content: View, bottomView: View) {
    val bottomInitPadding = bottomView.paddingBottom
    var insetsDuringVisibleKeyboard : WindowInsetsCompat? = null
    ViewCompat.setOnApplyWindowInsetsListener(content) { _, windowInsets ->
        val oldImeInsets = insetsDuringVisibleKeyboard?.getInsets(WindowInsetsCompat.Type.ime())
        val currentImeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // The bottom view gets the smaller of the stored and current IME bottoms. When nothing is
        // stored, it takes the current one.
        val lastImeObservedBottom = oldImeInsets?.run { if (bottom < currentImeBottom) bottom else null}
        val lastImeObservedBottomOrCurrent = lastImeObservedBottom ?: currentImeBottom
        val bottomPadding = bottomInitPadding + lastImeObservedBottomOrCurrent
        bottomView.updatePadding(bottom = bottomPadding)
        val bottomContentPadding = insetsDuringVisibleKeyboard
            ?.run {
                val newInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                // Content padding appears only when the keyboard grows past the stored state.
                // Example: a stored IME bottom of 0, a new bottom of 800 and a bottom view 150
                // tall give 800 - 150 = 650. When the keyboard hides again, 0 is not below 0, so
                // the padding returns to 0.
                if (getInsets(WindowInsetsCompat.Type.ime()).bottom < newInsets.bottom)
                    newInsets.computeBottom(bottomView.measuredHeight)
                else null
            }
            ?: 0
        Timber.e("content padding: $bottomContentPadding")
        // Only insets that give zero padding are stored, so the hidden-keyboard state stays the
        // baseline while the keyboard is open.
        if (bottomContentPadding == 0)
            insetsDuringVisibleKeyboard = windowInsets
        content.updatePadding(bottom = bottomContentPadding)

        val compat = WindowInsetsCompat.Builder(windowInsets).setInsets(
            WindowInsetsCompat.Type.ime(),
            Insets.of(
                windowInsets.getInsets(WindowInsetsCompat.Type.ime()).left,
                windowInsets.getInsets(WindowInsetsCompat.Type.ime()).top,
                windowInsets.getInsets(WindowInsetsCompat.Type.ime()).right,
                0
            )
        )
            .build()
        // The received insets are returned unchanged, so children still see them.
        windowInsets
    }
}

private fun Insets.computeBottom(contentHeight: Int): Int {
    return bottom - (contentHeight)
}

fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so only the first attach triggers a request.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
