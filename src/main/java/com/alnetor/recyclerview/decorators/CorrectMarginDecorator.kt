/*
 * Gives list items offsets along the scroll axis, with separate values for the first and last
 * positions, then adds fixed extras to named sides. Items are filtered by their IListItem class:
 * applyFor and viewTypes are merged into one allow-list, where empty means every class, and
 * notMarginClasses and skipItems are merged into one skip set that wins over the allow-list.
 * Orientation comes from the LayoutManager and falls back to vertical for other managers.
 */
package com.alnetor.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.utils.getItemKClassForView
import kotlin.reflect.KClass

class CorrectMarginDecorator(
    private val startMargin: Int = 0,
    private val endMargin: Int = 0,
    private val boundaryItemMargin: Int = 0,
    private val endBoundaryItemMargin: Int = boundaryItemMargin,
    applyFor: Set<KClass<out IListItem>> = emptySet(),
    // Added to the sides named, whatever the orientation, on top of the margins above.
    private val left: Int = 0,
    private val right: Int = 0,
    private val marginTop: Int = 0,
    private val marginBottom: Int = 0,
    private val addToHorizontalMargin: Int = 0,
    private val addToBottomMargin: Int = 0,
    viewTypes: Set<KClass<out IListItem>> = emptySet(),
    // Items of these classes get no offsets.
    notMarginClasses: Set<KClass<out IListItem>> = emptySet(),
    skipItems: Set<KClass<out IListItem>> = emptySet(),
) : RecyclerView.ItemDecoration() {

    private val applyFor = applyFor + viewTypes
    private val skip = notMarginClasses + skipItems
    private val applyForAll: Boolean = this.applyFor.isEmpty()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // GridLayoutManager extends LinearLayoutManager, so the first branch also catches grids; a
        // missing manager throws.
        val orientation = when (val layoutManager = parent.layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is GridLayoutManager -> layoutManager.orientation
            null -> throw IllegalStateException("RecyclerView has no LayoutManager")
            else -> RecyclerView.VERTICAL
        }
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // When the class lookup returns null the item gets no offsets from this decorator.
        val itemKClass = parent.getItemKClassForView(view) ?: return
        if (!applyForAll && !applyFor.contains(itemKClass)) return
        if (itemKClass in skip) return
        // With zero items this is -1, which a valid position never equals.
        val lastItemPosition = state.itemCount - 1
        if (orientation == RecyclerView.HORIZONTAL) {
            // Example with three items, startMargin 8 and boundaryItemMargin 16: left is 16, 8, 8;
            // right is endMargin for items 0 and 1 and endBoundaryItemMargin for item 2, and a
            // single item gets both boundary values.
            outRect.left = if (position != 0) startMargin else boundaryItemMargin
            outRect.right = if (position != lastItemPosition) endMargin else endBoundaryItemMargin
        } else {
            outRect.top = if (position != 0) startMargin else boundaryItemMargin
            outRect.bottom = if (position != lastItemPosition) endMargin else endBoundaryItemMargin
        }
        // These extras are added with +=, so in horizontal mode they stack on the axis margins:
        // left 4 and addToHorizontalMargin 2 turn 8 into 14.
        outRect.left += left + addToHorizontalMargin
        outRect.right += right + addToHorizontalMargin
        outRect.top += marginTop
        // Bottom gets two additive extras, marginBottom and addToBottomMargin.
        outRect.bottom += marginBottom + addToBottomMargin
    }
}
