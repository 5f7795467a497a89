/*
 * Sets each item view's own relative padding, not decoration offsets, with boundary values for the
 * first and last positions. setPaddingRelative lets the view map start and end to left and right
 * by its layout direction. outRect is never written, so the decoration adds no space between
 * items.
 */
package com.alnetor.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.utils.getItemKClassForView
import kotlin.reflect.KClass

class RelativePaddingDecorator(
    private val startPadding: Int = 0,
    private val endPadding: Int = startPadding,
    private val topPadding: Int = 0,
    private val bottomPadding: Int = topPadding,
    private val startBoundaryPadding: Int = 0,
    private val endBoundaryPadding: Int = startBoundaryPadding,
    private val topBoundaryPadding: Int = 0,
    private val bottomBoundaryPadding: Int = topBoundaryPadding,
    private val applyFor: Set<KClass<out IListItem>> = emptySet(),
) : RecyclerView.ItemDecoration() {

    private val applyForAll: Boolean = applyFor.isEmpty()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The class is looked up even when applyFor is empty, so a view whose lookup returns null
        // keeps its padding unchanged.
        val itemKClass = parent.getItemKClassForView(view) ?: return
        if (!applyForAll && !applyFor.contains(itemKClass)) return
        val lastItemPosition = state.itemCount - 1
        val start = if (position != 0) startPadding else startBoundaryPadding
        val end = if (position != lastItemPosition) endPadding else endBoundaryPadding
        // The top boundary value applies to the first item and the bottom boundary value to the last.
        val top = if (position != 0) topPadding else topBoundaryPadding
        val bottom = if (position != lastItemPosition) bottomPadding else bottomBoundaryPadding
        // Padding stays on the view until this method writes it again, so a recycled view that
        // later fails a check keeps its earlier padding.
        view.setPaddingRelative(start, top, end, bottom)
    }
}
