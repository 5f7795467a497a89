/*
 * Sets item offsets with direction-aware start and end values, using separate boundary values for
 * the first and last positions on every side. In right-to-left layouts start maps to the right
 * edge and end to the left, while top and bottom depend on neither direction nor orientation. When
 * applyFor is non-empty only items whose class it contains are offset; an empty set offsets all
 * items without any class lookup.
 */
package com.alnetor.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.utils.getItemKClassForView
import kotlin.reflect.KClass

class RelativeMarginDecorator(
    private val startMargin: Int = 0,
    private val endMargin: Int = startMargin,
    private val topMargin: Int = 0,
    private val bottomMargin: Int = topMargin,
    private val startBoundaryMargin: Int = 0,
    private val endBoundaryMargin: Int = startBoundaryMargin,
    private val topBoundaryMargin: Int = 0,
    private val bottomBoundaryMargin: Int = topBoundaryMargin,
    private val applyFor: Set<KClass<out IListItem>> = emptySet(),
) : RecyclerView.ItemDecoration() {

    private val applyForAll: Boolean = applyFor.isEmpty()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the presence of a LayoutManager is checked; its orientation is never read.
        parent.layoutManager ?: throw IllegalStateException("RecyclerView has no LayoutManager")
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (!applyForAll) {
            val itemKClass = parent.getItemKClassForView(view) ?: return
            if (!applyFor.contains(itemKClass)) return
        }
        val itemCount = state.itemCount
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Example in RTL with three items, startMargin 4 and startBoundaryMargin 12: right is
            // 12 for item 0 and 4 for items 1 and 2.
            outRect.left = if (position != itemCount - 1) endMargin else endBoundaryMargin
            outRect.right = if (position != 0) startMargin else startBoundaryMargin
        } else {
            outRect.left = if (position != 0) startMargin else startBoundaryMargin
            outRect.right = if (position != itemCount - 1) endMargin else endBoundaryMargin
        }
        val lastItemPosition = itemCount - 1
        // Top uses the boundary value only for the first item and bottom only for the last item. With itemCount 1, item 0
        // gets every boundary value.
        outRect.top = if (position != 0) topMargin else topBoundaryMargin
        outRect.bottom = if (position != lastItemPosition) bottomMargin else bottomBoundaryMargin
    }
}
