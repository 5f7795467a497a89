/*
 * Gives grid items spacing through RecyclerView item offsets. The first adapter position gets the
 * start boundary margin and the last gets the end boundary margin. Items on the top or bottom row
 * get the vertical boundary margins, and all others get the ordinary margins. An optional set of
 * item classes limits which delegate-bound items are offset.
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

class GridRelativeMarginDecorator(
    private val startMargin: Int = 0,
    private val endMargin: Int = startMargin,
    private val topMargin: Int = 0,
    private val bottomMargin: Int = topMargin,
    private val startBoundaryMargin: Int = 0,
    private val endBoundaryMargin: Int = startBoundaryMargin,
    private val topBoundaryMargin: Int = 0,
    private val bottomBoundaryMargin: Int = topBoundaryMargin,
    applyFor: Set<KClass<out IListItem>> = emptySet()
): RecyclerView.ItemDecoration() {

    private val applyFor = applyFor
    /**
     * An empty set turns the class filter off, so every item is offset.
     */
    private val applyForAll = applyFor.isEmpty()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val viewHolder = parent.getChildViewHolder(view) as? AdapterDelegateLayoutContainerViewHolder<*>
        if (viewHolder != null && !applyForAll && applyFor.isNotEmpty() && viewHolder.item != null) {
            val item = viewHolder.item
            // Matches the exact runtime class, so a subclass of a listed class is skipped and gets
            // no offsets.
            if (!applyFor.contains(item!!::class)) return
        }
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val itemCount = state.itemCount
        val isOnTopLine = layoutManager.isViewOnTopLine(position)
        val isOnBottomLine = layoutManager.isViewOnBottomLine(position)
        // These are absolute left and right sides. With three items, position 0 gets
        // startBoundaryMargin, position 1 gets both ordinary margins, and position 2 gets
        // endBoundaryMargin.
        outRect.left = if (position != 0) startMargin else startBoundaryMargin
        outRect.right = if (position != itemCount.dec()) endMargin else endBoundaryMargin
        outRect.top = if (isOnTopLine) topBoundaryMargin else topMargin
        outRect.bottom = if (isOnBottomLine) bottomBoundaryMargin else bottomMargin
    }

}
