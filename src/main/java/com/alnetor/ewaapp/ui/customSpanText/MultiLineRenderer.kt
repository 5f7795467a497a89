/*
 * Paints one span's background across several lines in three parts: the first line from the padded
 * span start to the line's trailing edge, each whole line in between, and the last line from the
 * leading edge to the padded span end. Left and right edges are chosen by the start line's
 * paragraph direction, and each piece is grown by the param's paddings. In LTR the first piece
 * uses the left drawable and the last the right one; in RTL the bounds are swapped and each piece
 * uses the other drawable.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout

class MultiLineRenderer : TextRenderer() {
    override fun draw(
        drawParam: DrawableParam,
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        // Direction comes from the start line only and is reused for the last line.
        val isRTL = layout.getParagraphDirection(startLine) == Layout.DIR_RIGHT_TO_LEFT

        // The first line runs from the span start to the line's trailing edge
        var lineEdge = if (isRTL) {
            (layout.getLineLeft(startLine) - drawParam.paddingHorizontal).toInt()
        } else {
            (layout.getLineRight(startLine) + drawParam.paddingHorizontal).toInt()
        }

        var top = getLineTop(layout, startLine, drawParam.paddingTop)
        var bottom = getLineBottom(layout, startLine, drawParam.paddingBottom)

        drawStart(
            drawParam.left ?: drawParam.full,
            drawParam.right ?: drawParam.full,
            canvas,
            startOffset,
            top,
            lineEdge,
            bottom
        )

        // The range leaves out both startLine and endLine, so a span over exactly two lines draws
        // no middle pieces.
        for (line in (startLine + 1)..<endLine) {

            top = getLineTop(layout, line, drawParam.paddingTop)
            bottom = getLineBottom(layout, line, drawParam.paddingBottom)

            (drawParam.middle ?: drawParam.full).apply {
                // Each middle line is covered edge to edge, plus horizontal padding on both sides.
                setBounds(
                    layout.getLineLeft(line).toInt() - drawParam.paddingHorizontal,
                    top,
                    layout.getLineRight(line).toInt() + drawParam.paddingHorizontal,
                    bottom
                )
            }.draw(canvas)
        }

        // The last line runs from the line's leading edge to the span end
        lineEdge = if (isRTL) {
            (layout.getLineRight(endLine) + drawParam.paddingHorizontal).toInt()
        } else {
            (layout.getLineLeft(endLine) - drawParam.paddingHorizontal).toInt()
        }

        top = getLineTop(layout, endLine, drawParam.paddingTop)
        bottom = getLineBottom(layout, endLine, drawParam.paddingBottom)

        drawEnd(
            drawParam.left ?: drawParam.full,
            drawParam.right ?: drawParam.full,
            canvas,
            lineEdge,
            top,
            endOffset,
            bottom
        )
    }


    private fun drawStart(
        drawableLeft: Drawable,
        drawableRight: Drawable,
        canvas: Canvas,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        // In RTL the start lies right of the edge, e.g. start 300 and edge 40, so the bounds are
        // flipped to 40..300 and drawn with the right drawable; in LTR start is left of the edge
        // and the left drawable is used.
        if (start > end) {
            drawableRight.apply {
                setBounds(end, top, start, bottom)
            }.draw(canvas)
        } else {
            drawableLeft.apply {
                setBounds(start, top, end, bottom)
            }.draw(canvas)
        }
    }

    private fun drawEnd(
        drawableLeft: Drawable,
        drawableRight: Drawable,
        canvas: Canvas,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        // Mirrors drawStart: in RTL the leading edge is right of the span end, so the bounds are
        // flipped and the left drawable is used; in LTR the right drawable closes the span.
        if (start > end) {
            drawableLeft.apply {
                setBounds(end, top, start, bottom)
            }.draw(canvas)
        } else {
            drawableRight.apply {
                setBounds(start, top, end, bottom)
            }.draw(canvas)
        }
    }
}
