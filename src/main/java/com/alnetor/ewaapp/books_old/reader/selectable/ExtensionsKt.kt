@file:JvmName("ExtensionsKt")

package com.alnetor.ewaapp.books_old.reader.selectable

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

import com.alnetor.extensions.AndroidExtensions

import java.util.regex.Pattern

private val letterDigitPattern by lazy { Pattern.compile("\\S") }

/**
 * Finds the non-whitespace run around index, clamped to 0..lastIndex. End is the first whitespace
 * after it, or length when none; "ab cd" at 1 gives 0 to 2.
 */
fun String.getWordIndexes(index: Int): Pair<Int, Int> {
    val inputStart = if (index > lastIndex) {
        lastIndex
    } else index
    val position = inputStart.coerceAtLeast(0)
    var start = 0
    for (i in position downTo 0) {
        if (!letterDigitPattern.matcher(this[i].toString()).matches()) {
            start = i + 1
            break
        }
    }
    var end = length
    for (i in position until length) {
        if (!letterDigitPattern.matcher(this[i].toString()).matches()) {
            end = i
            break
        }
    }
    return start to end
}

/**
 * Adds the view's screen origin to the view-local event point; fractions are truncated.
 */
fun View.getActionPosition(event: MotionEvent): Point {
    val loc: Point = AndroidExtensions.getLocationOnScreen2(this)
    val viewX = event.x.toInt() + loc.x
    val viewY = event.y.toInt() + loc.y
    return Point(viewX, viewY)
}
