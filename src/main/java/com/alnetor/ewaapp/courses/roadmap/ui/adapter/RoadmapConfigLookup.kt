/*
 * Tells the beeline layout manager how to lay out each adapter position from the item found there.
 * Course items at START or END take one span against the left or right edge. Every other item
 * takes the whole row with left gravity. Course items also overlap vertically by 0.5, and others
 * by 0.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter

import androidx.recyclerview.widget.BeelineLayoutManager

import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseAdapterItem
import com.alnetor.recyclerview.ListDifferAdapter

class RoadmapConfigLookup(
    private val spansCount: Int,
    private val adapter: ListDifferAdapter
) : BeelineLayoutManager.ConfigLookup {

    override fun getSpanSize(position: Int): Int {
        // Because of getOrNull and the safe cast, out-of-range positions and non-course items fall
        // to the full-row branch. For example, with spansCount 3 an END course uses 1 of 3 spans.
        return when ((adapter.items.getOrNull(position) as? CourseAdapterItem)?.positionOnScreen) {
            CourseAdapterItem.PositionOnScreen.START,
            CourseAdapterItem.PositionOnScreen.END -> 1
            else -> spansCount
        }
    }

    override fun getVerticalOverlay(position: Int): Float {
        return if (adapter.items.getOrNull(position) is CourseAdapterItem) 0.5f else 0f
    }

    override fun getGravity(position: Int): BeelineLayoutManager.Gravity {
        return when ((adapter.items.getOrNull(position) as? CourseAdapterItem)?.positionOnScreen) {
            CourseAdapterItem.PositionOnScreen.START -> BeelineLayoutManager.Gravity.LEFT
            CourseAdapterItem.PositionOnScreen.END -> BeelineLayoutManager.Gravity.RIGHT
            else -> BeelineLayoutManager.Gravity.LEFT
        }
    }

    override fun getZIndex(position: Int): Float = 0f
    override fun isSolid(position: Int): Boolean = true
}
