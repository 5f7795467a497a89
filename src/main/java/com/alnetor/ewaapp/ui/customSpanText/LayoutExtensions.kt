package com.alnetor.ewaapp.ui.customSpanText

import android.text.Layout

// Written from the callers in TextRenderer: line bounds without the font padding the layout adds
// above the first line and below the last one.

fun Layout.getLineTopWithoutPadding(line: Int): Int {
    // topPadding is zero or negative, so the first line's top moves down.
    return if (line == 0) getLineTop(line) - topPadding else getLineTop(line)
}

fun Layout.getLineBottomWithoutPadding(line: Int): Int {
    return if (line == lineCount - 1) getLineBottom(line) - bottomPadding else getLineBottom(line)
}
