/*
 * Where the shown translate popup sits and its measured height.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.entity

import android.graphics.Point

data class TranslatePopupVisibility(
    val viewOffset: Point,
    val height: Int,
)
