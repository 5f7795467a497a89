/*
 * Places every adapter item in one pass per layout and scrolls by shifting the attached children.
 * onLayoutChildren fills itemTops and contentHeight and reapplies scrollOffset; scrolling and the
 * scroll-bar methods read that state, so they rely on a prior layout pass.
 */
package androidx.recyclerview.widget

import android.view.ViewGroup
import kotlin.math.max

/**
 * The roadmap's vertical layout: full-width rows, and half-width items placed left or right that
 * zig-zag down the list, each overlapping the half-width item before it by a share of its height.
 * The lookup decides each item's span (two spans make a full row), side and overlap. All items are
 * laid out at once, which suits the roadmap's short lists.
 */
class BeelineLayoutManager : RecyclerView.LayoutManager() {

    enum class Gravity { LEFT, RIGHT }

    interface ConfigLookup {
        fun getSpanSize(position: Int): Int
        fun getVerticalOverlay(position: Int): Float
        fun getGravity(position: Int): Gravity
        fun getZIndex(position: Int): Float
        fun isSolid(position: Int): Boolean
    }

    /**
     * Null until setConfigLookup is called; until then items are full-width, left-aligned, without
     * overlap and at z 0.
     */
    private var configLookup: ConfigLookup? = null
    /**
     * Item tops in content coordinates, without scrollOffset.
     */
    private var itemTops = IntArray(0)
    private var contentHeight = 0
    private var scrollOffset = 0

    fun setConfigLookup(configLookup: ConfigLookup) {
        this.configLookup = configLookup
        requestLayout()
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val lookup = configLookup
        val fullWidth = width - paddingLeft - paddingRight
        itemTops = IntArray(state.itemCount)
        var bottom = paddingTop
        var previousIsHalf = false
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            // A span below 2 makes a half-width item; with no lookup every item is full width.
            val isHalf = (lookup?.getSpanSize(position) ?: FULL_SPAN) < FULL_SPAN
            // Counting half the width as used leaves the child the other half to measure into.
            measureChildWithMargins(view, if (isHalf) fullWidth / 2 else 0, 0)
            val itemWidth = getDecoratedMeasuredWidth(view)
            val itemHeight = getDecoratedMeasuredHeight(view)
            // Overlap applies only between two half-width neighbours: an overlay of 0.25 and a
            // height of 200 start the item 50 px above the previous bottom.
            val overlap = if (isHalf && previousIsHalf) {
                ((lookup?.getVerticalOverlay(position) ?: 0f) * itemHeight).toInt()
            } else 0
            val top = bottom - overlap
            // RIGHT aligns the item's right edge to the right padding; anything else keeps it at
            // the left padding.
            val left = if (lookup?.getGravity(position) == Gravity.RIGHT) {
                paddingLeft + fullWidth - itemWidth
            } else paddingLeft
            view.z = lookup?.getZIndex(position) ?: 0f
            layoutDecoratedWithMargins(view, left, top - scrollOffset, left + itemWidth, top + itemHeight - scrollOffset)
            itemTops[position] = top
            bottom = top + itemHeight
            previousIsHalf = isHalf
        }
        contentHeight = bottom + paddingBottom
        // If the content shrank, the offset may lie past the end: content of 1200 in a height of
        // 800 allows offset 400, so an offset of 700 moves the children down 300 and becomes 400.
        val maxOffset = max(0, contentHeight - height)
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    /**
     * At offset 350, with a maximum of 400 and dy 100, delta is 50; the return value is the
     * distance actually consumed.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val delta = (scrollOffset + dy).coerceIn(0, max(0, contentHeight - height)) - scrollOffset
        offsetChildrenVertical(-delta)
        scrollOffset += delta
        return delta
    }

    /**
     * Unknown positions are ignored; the next layout clamps an offset that lies past the maximum.
     */
    override fun scrollToPosition(position: Int) {
        scrollOffset = itemTops.getOrNull(position) ?: return
        requestLayout()
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State) = contentHeight

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = height

    private companion object {
        const val FULL_SPAN = 2
    }
}
