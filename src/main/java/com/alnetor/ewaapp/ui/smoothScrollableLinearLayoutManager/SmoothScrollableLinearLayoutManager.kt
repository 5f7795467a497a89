/*
 * Provides a LinearLayoutManager whose smoothScrollToPosition runs a custom LinearSmoothScroller,
 * which scrolls at a configurable speed and, when scrolling vertically, stops with the target item
 * aligned to the start edge. The scroller is an inner class, so it reads the manager's
 * millsPerInch and hands direction calculation back to the manager.
 */
package com.alnetor.ewaapp.ui.smoothScrollableLinearLayoutManager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollableLinearLayoutManager (
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val millsPerInch: Float = MILLISECONDS_PER_INCH
) : LinearLayoutManager(context, orientation, reverseLayout) {

    companion object {

        /**
         * Default number of milliseconds spent scrolling one inch; a larger value scrolls more
         * slowly.
         */
        private const val MILLISECONDS_PER_INCH = 250f

    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller = TopSnappedSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private inner class TopSnappedSmoothScroller(
        context: Context
    ) : LinearSmoothScroller(context) {


        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SmoothScrollableLinearLayoutManager.computeScrollVectorForPosition(
                targetPosition
            )
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: for example, 250 ms per inch on a 480 dpi screen gives about
            // 0.52 ms per pixel.
            return millsPerInch / displayMetrics.densityDpi
        }

        /**
         * Snapping to the start puts the target's top at the list's top edge, instead of scrolling
         * only far enough to bring it into view.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

}
