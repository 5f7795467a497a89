/*
 * Contract for a selectable text view: it maps touch points to character indices and back, sets or
 * clears a selection, and reports its text, range and on-screen bounds.
 */
package com.alnetor.ewaapp.books_old.reader.selectable

import android.graphics.PointF
import android.graphics.RectF
import android.widget.TextView

interface SelectableView {
    val current: TextView

    fun selectText(start: Int, end: Int)

    fun isInside(x: Int, y: Int): Boolean
    fun getCharIndexByPosition(x: Int, y: Int): Int
    val selectedText: String
    val selectedRange: IntRange
    fun getCharacterCoordinates(textIndex: Int): PointF
    fun resetSelection()
    val selectableLocation: RectF
    val paragraphRange: LongRange?
}
