/*
 * Adds uniform margins around list items and can draw a divider drawable below each visible child.
 * getItemOffsets treats a horizontal LinearLayoutManager differently from every other manager.
 * Along the scroll axis the leading margin goes only on the first item and the trailing margin on
 * each item except a last one when end margins are disabled. The cross axis gets margins on both
 * sides. The divider is drawn only after setSeparator has stored a drawable, and the fields it
 * sets are read on every draw.
 */
package com.alnetor.recyclerview.decorators

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarginsDecorator(
    private val verticalMargins: Int = 0,
    private val horizontalMargins: Int = 0,
    private val startMarginsEnabled: Boolean = true,
    private val endMarginsEnabled: Boolean = true,
) : RecyclerView.ItemDecoration() {

    private var drawableSeparator: Drawable? = null
    private var leftSeparatorMargin: Int = 0
    private var rightSeparatorMargin: Int = 0

    fun setSeparator(drawableSeparator: Drawable, leftSeparatorMargin: Int = 0, rightSeparatorMargin: Int = 0) {
        this.drawableSeparator = drawableSeparator
        this.leftSeparatorMargin = leftSeparatorMargin
        this.rightSeparatorMargin = rightSeparatorMargin
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutManager = parent.layoutManager
        // A horizontal grid also takes this branch, since GridLayoutManager is a
        // LinearLayoutManager; a null or other manager counts as vertical.
        val horizontalLinearLM = layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL
        val currentItemPosition = parent.getChildAdapterPosition(view)
        // Uses adapter positions and the adapter's own count, and throws if no adapter is set.
        val isLastItem = currentItemPosition == parent.adapter!!.itemCount - 1
        val isFirstItem = currentItemPosition == 0

        // A zero or negative value leaves that axis untouched instead of writing zero.
        if (horizontalMargins > 0) {
            if (horizontalLinearLM) {
                // Non-first items get no leading margin, so the gap between items comes only from
                // trailing margins.
                if (isFirstItem && startMarginsEnabled) {
                    outRect.left = horizontalMargins
                }

                // Example with three items, horizontalMargins 8 and endMarginsEnabled false: right
                // offsets are 8, 8, 0.
                if (!isLastItem || endMarginsEnabled) {
                    outRect.right = horizontalMargins
                }
            } else {
                outRect.left = horizontalMargins
                outRect.right = horizontalMargins
            }
        }

        if (verticalMargins > 0) {
            if (horizontalLinearLM) {
                outRect.top = verticalMargins
                outRect.bottom = verticalMargins
            } else {
                if (isFirstItem && startMarginsEnabled) {
                    outRect.top = verticalMargins
                }

                if (!isLastItem || endMarginsEnabled) {
                    outRect.bottom = verticalMargins
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Nothing is drawn until setSeparator supplies a drawable.
        val separator = drawableSeparator ?: return
        val left = parent.paddingLeft + leftSeparatorMargin
        val right = parent.width - parent.paddingRight - rightSeparatorMargin

        val childCount = parent.childCount
        // Stops one short of the last attached child so no divider follows it; with zero or one
        // child the loop does not run.
        for (i in 0 until (childCount - 1)) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, spanning the parent width minus padding and separator margins
            // whatever the orientation.
            val top = child.bottom + params.bottomMargin
            val bottom = top + separator.intrinsicHeight

            separator.setBounds(left, top, right, bottom)
            separator.draw(c)
        }
    }
}
