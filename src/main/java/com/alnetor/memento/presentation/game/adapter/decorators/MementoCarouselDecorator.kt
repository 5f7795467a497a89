/*
 * Adds spacing around RecyclerView items along the list's scroll axis, giving the first and last
 * positions their own boundary margins. The orientation comes from the layout manager. Items can
 * be limited to a set of item classes read from adapter-delegate view holders.
 */
package com.alnetor.memento.presentation.game.adapter.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import kotlin.reflect.KClass

class MementoCarouselDecorator(
    private val startMargin: Int = 0,
    private val endMargin: Int = 0,
    private val boundaryItemMargin: Int = 0,
    private val endBoundaryItemMargin: Int = boundaryItemMargin,
    applyFor: Set<KClass<*>> = setOf()
) : RecyclerView.ItemDecoration() {

    /**
     * Kept in a private property because the constructor parameter itself is not a property.
     */
    private val applyFor: Set<KClass<*>> = applyFor
    /**
     * An empty set means every item gets offsets, so the default of setOf() decorates all items.
     */
    private val applyForAll = applyFor.isEmpty()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Throws IllegalStateException via error when the layout manager is missing or of any
        // other type, so the decorator fails loudly rather than guessing an axis.
        val orientation = parent.layoutManager?.let {
            when (it) {
                is LinearLayoutManager -> it.orientation
                is GridLayoutManager -> it.orientation
                else -> {
                    error(
                        "${this::class.java.simpleName} is only applicable to RecyclerView with LinearLayoutManager or GridLayoutManager"
                    )
                }
            }
        } ?: run {
            error("RecyclerView has no LayoutManager")
        }

        val pos = parent.getChildLayoutPosition(view)
        // Views being removed or not yet laid out have no adapter position and keep whatever
        // outRect already holds.
        if (pos == RecyclerView.NO_POSITION) {
            return
        }

        // Only decorate items whose class is listed in applyFor (all items when it is empty)
        (parent.getChildViewHolder(view) as? AdapterDelegateLayoutContainerViewHolder<*>)?.run {
            // Holders of other types and holders whose item is null are still decorated; only a
            // non-null item of an unlisted class is skipped.
            if (!applyForAll && applyFor.isNotEmpty() && item != null && item!!::class !in applyFor)
                return
        }

        // Uses the state's item count rather than the adapter's, so the last position reflects the
        // current layout pass.
        val lastPos = state.itemCount - 1

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Example with 5 items, boundaryItemMargin 16, startMargin 4, endMargin 4 and
            // endBoundaryItemMargin defaulting to 16: position 0 gets left 16 and right 4,
            // position 4 gets left 4 and right 16, and a single item gets 16 on both sides.
            outRect.left = if (pos == 0) boundaryItemMargin else startMargin
            outRect.right = if (pos == lastPos) endBoundaryItemMargin else endMargin
        } else {
            // Vertical lists apply the same rules to top and bottom; left and right stay
            // untouched.
            outRect.top = if (pos == 0) boundaryItemMargin else startMargin
            outRect.bottom = if (pos == lastPos) endBoundaryItemMargin else endMargin
        }
    }
}
