/*
 * Keeps DrawableParams by key and, on each draw, finds the Annotation spans whose key is
 * registered. It then paints their backgrounds from lowest zIndex up, with horizontal padding
 * added, handing single-line spans and multi-line spans to separate renderers.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.text.Annotation
import android.text.Layout
import android.text.Spanned

class TextBgHelper {

    private val drawParams: MutableMap<String, DrawableParam> = mutableMapOf()
    private val singleLineRenderer = SingleLineRenderer()
    private val multiLineRenderer = MultiLineRenderer()

    fun addParams(vararg drawParams: DrawableParam) {
        // A later param with the same key replaces the earlier one.
        drawParams.forEach { param -> this.drawParams[param.key] = param }
    }

    fun draw(canvas: Canvas, text: Spanned, layout: Layout) {
        // Annotations with unregistered keys are dropped; sortedBy is stable, so equal zIndex
        // values keep span order.
        val spans = text.getSpans(0, text.length, Annotation::class.java)
            .mapNotNull { span -> drawParams[span.key]?.let { span to it } }
            .sortedBy { it.second.zIndex }

        for ((span, drawParam) in spans) {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            val startLine = layout.getLineForOffset(spanStart)
            val endLine = layout.getLineForOffset(spanEnd)

            // Moves the start outward: -1 for LTR shifts left, 1 for RTL shifts right, e.g. LTR x
            // 100 with padding 8 gives 92.
            val direction =
                if (layout.getParagraphDirection(startLine) == Layout.DIR_LEFT_TO_RIGHT) -1 else 1

            val startPadded =
                (layout.getPrimaryHorizontal(spanStart) + direction * drawParam.paddingHorizontal).toInt()
            // Paragraph direction is 1 for LTR and -1 for RTL, so the end also moves outward, e.g.
            // LTR x 200 with padding 8 gives 208.
            val endPadded =
                (layout.getPrimaryHorizontal(spanEnd) + layout.getParagraphDirection(endLine) * drawParam.paddingHorizontal).toInt()

            val renderer: TextRenderer = if (startLine == endLine) singleLineRenderer else multiLineRenderer

            renderer.draw(drawParam, canvas, layout, startLine, endLine, startPadded, endPadded)
        }
    }
}
