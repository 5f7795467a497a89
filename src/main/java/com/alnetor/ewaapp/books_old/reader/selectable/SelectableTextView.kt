/*
 * Highlights a range of its own text and reports text positions so that a shared
 * SelectionController can run a long-press-and-drag selection over this view. Injection runs in
 * init, so both injected fields are set before the view can attach. The view registers with the
 * controller on attach and unregisters on detach, each only while context settings are enabled.
 * The selection is kept as an IntRange whose last value is used as the exclusive end. selectText
 * and resetSelection keep the highlight span and that range in step, and the geometry members read
 * the current text layout.
 */
package com.alnetor.ewaapp.books_old.reader.selectable

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.ewaapp.books_old.reader.di.BookReaderInjector
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig
import javax.inject.Inject

/**
 * A reader text view whose text can be selected by a long press and drag (driven by
 * SelectionController) for contextual translation. The selection is character offsets into the
 * text, [paragraphRange] places the text in the whole book.
 */
open class SelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), SelectableView {

    @Inject
    lateinit var selectionController: SelectionController

    @Inject
    lateinit var readerConfig: ReaderConfig

    /**
     * One span object is reused, so each setSpan call moves the highlight to the new range instead
     * of adding another one.
     */
    private val selectionSpan = BackgroundColorSpan(Color.parseColor("#6613c6f3"))
    /**
     * Null means nothing is selected. When set, first is the start and last is the exclusive end.
     */
    private var selection: IntRange? = null

    override var paragraphRange: LongRange? = null

    init {
        // This must run before onAttachedToWindow, which reads readerConfig and
        // selectionController.
        BookReaderInjector.getInstance().bookReaderComponent.inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (readerConfig.contextSettings.enabled) selectionController.addChild(this)
    }

    override fun onDetachedFromWindow() {
        if (readerConfig.contextSettings.enabled) selectionController.removeView(this)
        super.onDetachedFromWindow()
    }

    override val current: TextView
        get() = this

    /**
     * start and end may come in either order; end is exclusive.
     */
    override fun selectText(start: Int, end: Int) {
        // Both ends are ordered and clamped to the text, so selectText(12, 5) on a 10-character
        // text gives 5..10, selecting characters 5 through 9.
        val range = minOf(start, end).coerceIn(0, text.length)..maxOf(start, end).coerceIn(0, text.length)
        selection = range
        (text as? Spannable)?.setSpan(selectionSpan, range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        invalidate()
    }

    override fun resetSelection() {
        selection = null
        (text as? Spannable)?.removeSpan(selectionSpan)
        invalidate()
    }

    /**
     * x and y are screen coordinates.
     */
    override fun isInside(x: Int, y: Int): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        // All four edges are inclusive, so a point exactly on the right or bottom border still
        // counts as inside.
        return x >= location[0] && x <= location[0] + width && y >= location[1] && y <= location[1] + height
    }

    /**
     * x and y are relative to this view.
     */
    override fun getCharIndexByPosition(x: Int, y: Int): Int {
        // Before the first layout pass there is no layout, and every position maps to offset 0.
        val layout = layout ?: return 0
        // Padding is removed to reach layout coordinates. For example, x = 50 with
        // totalPaddingLeft = 16 is looked up at 34.
        val line = layout.getLineForVertical(y - totalPaddingTop)
        return layout.getOffsetForHorizontal(line, (x - totalPaddingLeft).toFloat())
    }

    override val selectedText: String
        get() = selection?.let { text.substring(it.first, it.last) } ?: ""

    override val selectedRange: IntRange
        get() = selection ?: IntRange.EMPTY

    /**
     * Returns the x of the character and the bottom of its line in view coordinates, or (0, 0)
     * when there is no layout yet.
     */
    override fun getCharacterCoordinates(textIndex: Int): PointF {
        val layout = layout ?: return PointF()
        val line = layout.getLineForOffset(textIndex)
        return PointF(
            layout.getPrimaryHorizontal(textIndex) + totalPaddingLeft,
            layout.getLineBottom(line).toFloat() + totalPaddingTop
        )
    }

    /**
     * The box around the selected lines, relative to this view.
     */
    override val selectableLocation: RectF
        get() {
            val range = selection
            val layout = layout
            if (range == null || layout == null) return RectF()
            val startLine = layout.getLineForOffset(range.first)
            val endLine = layout.getLineForOffset(range.last)
            // On a single line the box spans exactly from the start to the end character. Across
            // lines it widens to the left edge of the first line and the right edge of the last
            // line.
            val left = if (startLine == endLine) layout.getPrimaryHorizontal(range.first) else layout.getLineLeft(startLine)
            val right = if (startLine == endLine) layout.getPrimaryHorizontal(range.last) else layout.getLineRight(endLine)
            return RectF(
                left + totalPaddingLeft,
                layout.getLineTop(startLine).toFloat() + totalPaddingTop,
                right + totalPaddingLeft,
                layout.getLineBottom(endLine).toFloat() + totalPaddingTop
            )
        }
}
