/*
 * Width helpers for the wrapped TextView's whole text, using that view's own Paint.
 */
package com.alnetor.ewaapp.books_old.reader.selectable

import android.graphics.Paint
import android.graphics.Rect

fun SelectableView.textPaint(): Paint = current.paint

val SelectableView.currentTextBounds: Int
    get() {
        val textBounds = Rect()
        // Tight glyph bounds leave out side bearings, so this can be narrower than the advance
        // width currentTextMeasured gives.
        textPaint().getTextBounds(current.text.toString(), 0, current.text.length, textBounds)
        return textBounds.right - textBounds.left
    }

val SelectableView.currentTextMeasured: Int
        get() = textPaint().measureText(current.text, 0, current.text.length).toInt()
