/*
 * Is the base for span background renderers, supplying line tops and bottoms taken without the
 * layout's line padding and pushed outward by the given vertical padding.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.text.Layout

abstract class TextRenderer {

    protected fun getLineTop(
        layout: Layout,
        lineNumber: Int,
        verticalPadding: Int
    ): Int{
        return layout.getLineTopWithoutPadding(lineNumber) - verticalPadding
    }

    protected fun getLineBottom(
        layout: Layout,
        lineNumber: Int,
        verticalPadding: Int
    ): Int {
        return layout.getLineBottomWithoutPadding(lineNumber) + verticalPadding
    }

    /**
     * startOffset and endOffset are padded x positions, not character offsets, and startLine is
     * never after endLine.
     */
    abstract fun draw(
        drawParam: DrawableParam,
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    )

}
