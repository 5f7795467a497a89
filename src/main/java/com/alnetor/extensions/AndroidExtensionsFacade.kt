package com.alnetor.extensions

import android.content.ContentResolver
import android.graphics.Point
import android.net.Uri
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The extensions of AndroidExtensions.kt called as plain functions, for callers that use them
 * that way (from Java too).
 */
object AndroidExtensions {
    @JvmStatic
    fun getDpToPx(dp: Int): Int = dp.dpToPx

    @JvmStatic
    fun getLocationOnScreen2(view: View): Point = view.getLocationOnScreen2()

    @JvmStatic
    fun addViewToRoot(dialog: BottomSheetDialog, view: View) = dialog.addViewToRoot(view)

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view?.hideKeyboard()
    }

    @JvmStatic
    fun getFileNameFromUri(resolver: ContentResolver, fileUri: Uri): String? = resolver.getFileNameFromUri(fileUri)
}

fun getDpToPx(dp: Int): Int = dp.dpToPx
