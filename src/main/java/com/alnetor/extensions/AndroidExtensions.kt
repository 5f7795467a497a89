/*
 * Android convenience extensions for views, fragments, lifecycles, dialogs and content resolvers.
 * Each helper wraps a compat or platform call so that callers can stay short. Some helpers return
 * null when a lookup fails instead of throwing.
 */
package com.alnetor.extensions

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Point
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

fun View.startDragAndDropCompat(
    data: ClipData?,
    shadowBuilder: View.DragShadowBuilder,
    localData: Any?,
    flags: Int
): Boolean {

    return ViewCompat.startDragAndDrop(this, data, shadowBuilder, localData, flags)
}

fun Context.getColorCompat(resId: Int) = ContextCompat.getColor(this, resId)
fun Resources.getFloatCompat(resId: Int) =
    ResourcesCompat.getFloat(this, resId)

// Rounds to the nearest pixel.
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5F).toInt()

/**
 * Fills a two-element array with the view's screen x and y and returns them as a Point.
 */
fun View.getLocationOnScreen2() = IntArray(2)
    .apply { getLocationOnScreen(this) }
    .let { Point(it[0], it[1]) }

/**
 * Uses defValue when the key is missing or its value is null, then casts the result to T.
 */
inline fun <reified T> Fragment.argument(key: String, defValue: T? = null): T =
    (this.arguments?.get(key) ?: defValue) as T

fun LifecycleOwner.doOnDestroy(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // The observer runs block and then removes itself, so each registration fires at most
            // once.
            block()
            lifecycle.removeObserver(this)
        }
    })
}

/**
 * Following ColorMatrix.setSaturation, 0 turns the image gray and 1 leaves its colours unchanged.
 */
fun ImageView.makeFadeMask(paleLevel: Float) {
    ColorMatrix().let {
        it.setSaturation(paleLevel)
        colorFilter = ColorMatrixColorFilter(it)
    }
}

fun BottomSheetDialog.addViewToRoot(view: View) {
    // Adds the view to the parent of the sheet container, so it sits beside the sheet rather than
    // inside it. If the container is not found, nothing is added.
    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
        it.parent.unsafeCastTo<ViewGroup>()
            .addView(view)
        it.requestLayout()
    }
}

fun View.hideKeyboard() {
    context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        ?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Returns null when the query returns no cursor, the display-name column is absent, or the cursor
 * has no rows. `use` closes the cursor in every case.
 */
fun ContentResolver.getFileNameFromUri(fileUri: Uri) =
    query(fileUri, null, null, null, null)?.use {
        it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            .takeIf { index -> index >= 0 && it.moveToFirst() }
            ?.let(it::getString) }
