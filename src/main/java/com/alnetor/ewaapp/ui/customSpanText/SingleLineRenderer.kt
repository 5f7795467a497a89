/*
 * Paints a span's background on one line with the full drawable, bounded by the padded x positions
 * and the line's padded top and bottom.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.text.Layout

class SingleLineRenderer : TextRenderer() {
    override fun draw(
        drawParam: DrawableParam,
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        val top = getLineTop(layout, startLine, drawParam.paddingTop)
        val bottom = getLineBottom(layout, startLine, drawParam.paddingBottom)

        // In RTL the start x is right of the end x, so the two are put in order before setting
        // bounds.
        val start = minOf(startOffset, endOffset)
        val end = maxOf(startOffset, endOffset)

        drawParam.full.apply {
            setBounds(start, top, end, bottom)
        }.draw(canvas)
    }
}
