/*
 * Handles swipe-to-remove for favorites rows through ItemTouchHelper. The constructor resolves the
 * tinted icon and the background paint once; onChildDraw paints them behind the row while it
 * moves, and the finished swipe is forwarded to the single listener set with onSwiped(listener).
 * Dragging is off, since the drag directions are 0 and onMove returns false.
 */
package com.alnetor.library.ui.favorites.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a favorite to the start side removes it: behind the item a background of
 * [backgroundColorRes] shows the [iconRes] icon tinted with [iconColorRes].
 */
class FavoritesRemoveHelperCallback(
    context: Context,
    @DrawableRes iconRes: Int,
    @ColorRes backgroundColorRes: Int,
    @ColorRes iconColorRes: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    /**
     * mutate() gives this drawable its own state so the color filter does not tint other drawables
     * loaded from the same resource; if the resource cannot be loaded, icon is null and only the
     * background is drawn.
     */
    private val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()?.apply {
        colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, iconColorRes), PorterDuff.Mode.SRC_IN)
    }
    private val backgroundPaint = Paint().apply { color = ContextCompat.getColor(context, backgroundColorRes) }
    /**
     * Holds at most one listener: a later onSwiped(listener) call replaces the earlier one, and
     * with none set a finished swipe reports nothing.
     */
    private var onSwiped: ((RecyclerView.ViewHolder) -> Unit)? = null

    fun onSwiped(listener: (RecyclerView.ViewHolder) -> Unit) {
        onSwiped = listener
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped?.invoke(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        // dX is 0 while the row rests, so nothing is painted then. In a right-to-left layout START
        // moves the row right, which is why the dX > 0 branch is needed.
        if (dX != 0f) {
            // The swiped-off part of the row, on whichever side the item moves away from.
            val left = if (dX < 0) item.right + dX else item.left.toFloat()
            val right = if (dX < 0) item.right.toFloat() else item.left + dX
            c.drawRect(left, item.top.toFloat(), right, item.bottom.toFloat(), backgroundPaint)
            icon?.let {
                // Example: a row height of 120 and an icon height of 48 give an offset of 36, used
                // both to center the icon vertically and as its gap from the row edge; for dX < 0
                // the icon's left is right − 36 − 48.
                val top = item.top + (item.height - it.intrinsicHeight) / 2
                val margin = (item.height - it.intrinsicHeight) / 2
                val iconLeft = if (dX < 0) item.right - margin - it.intrinsicWidth else item.left + margin
                it.setBounds(iconLeft, top, iconLeft + it.intrinsicWidth, top + it.intrinsicHeight)
                c.save()
                // Clipping to the revealed strip keeps the icon hidden until the background has
                // grown over it.
                c.clipRect(left, item.top.toFloat(), right, item.bottom.toFloat())
                it.draw(c)
                c.restore()
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
