/*
 * Sets padding directly on each grid child while RecyclerView computes offsets, and leaves the
 * offset rectangle untouched. It chooses boundary or ordinary values by position and row, the same
 * way the margin decorator does. It can be limited to delegate-bound items of listed classes.
 */
package com.alnetor.ewaapp.ui.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.utils.extensions.isViewOnBottomLine
import com.alnetor.ewaapp.utils.extensions.isViewOnTopLine
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import kotlin.reflect.KClass

class GridRelativePaddingDecorator(
    private val startPadding: Int = 0,
    private val endPadding: Int = startPadding,
    private val topPadding: Int = 0,
    private val bottomPadding: Int = topPadding,
    private val startBoundaryPadding: Int = 0,
    private val endBoundaryPadding: Int = startBoundaryPadding,
    private val topBoundaryPadding: Int = 0,
    private val bottomBoundaryPadding: Int = topBoundaryPadding,
    applyFor: Set<KClass<out IListItem>> = emptySet()
): RecyclerView.ItemDecoration() {

    private val applyFor = applyFor
    private val applyForAll = applyFor.isEmpty()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childLayoutPosition = parent.getChildLayoutPosition(view)
        if (childLayoutPosition == RecyclerView.NO_POSITION) return
        val viewHolder = parent.getChildViewHolder(view) as? AdapterDelegateLayoutContainerViewHolder<*>
        // Views whose holder is not an adapter-delegate holder, or whose item is null, bypass the
        // filter and are padded.
        if (viewHolder != null && !applyForAll && applyFor.isNotEmpty() && viewHolder.item != null) {
            val item = viewHolder.item
            if (!applyFor.contains(item!!::class)) return
        }
        // Without a layout manager, nothing is padded.
        val gridLayoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val itemCount = state.itemCount
        val isOnTopLine = gridLayoutManager.isViewOnTopLine(childLayoutPosition)
        val isOnBottomLine = gridLayoutManager.isViewOnBottomLine(childLayoutPosition)
        // These are relative values, so start and end swap sides in right-to-left layouts. Only
        // position 0 and the last position take the boundary values.
        val relativeStart = if (childLayoutPosition != 0) startPadding else startBoundaryPadding
        val relativeEnd = if (childLayoutPosition != itemCount.dec()) endPadding else endBoundaryPadding
        // A view skipped by an earlier return keeps the padding it already had, which may come
        // from a previous position because views are reused.
        view.setPaddingRelative(
            relativeStart,
            if (isOnTopLine) topBoundaryPadding else topPadding,
            relativeEnd,
            if (isOnBottomLine) bottomBoundaryPadding else bottomPadding)
    }

}
