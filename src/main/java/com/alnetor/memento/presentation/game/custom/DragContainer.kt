/*
 * Single-child container that paints its own drag shadow over its child during a platform drag.
 * startDragChild records the dragged view and starts the drag with an invisible system shadow.
 * Each drag event then moves a tracked offset, and dispatchDraw redraws the dragged view there. On
 * a drop that no child claimed through dropHandled(), the shadow animates back over the target
 * before the state clears. Detaching stops the animators.
 */
package com.alnetor.memento.presentation.game.custom

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.alnetor.commonui.addListener
import com.alnetor.extensions.startDragAndDropCompat
import com.alnetor.memento.presentation.game.DragDropHelper

class DragContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * View being dragged; stays set from startDragChild until the drag state clears, which blocks
     * new drags.
     */
    private var dragTarget: View? = null
    /**
     * Top-left of the painted shadow in this container's coordinates.
     */
    private var dragX: Float = 0F
    private var dragY: Float = 0F
    /**
     * Set by dropHandled() while children handle ACTION_DROP; cleared again at ACTION_DRAG_ENDED.
     */
    private var dropHandled = false
    private var onDrag: Boolean = false
    private var settingAnimationSet: AnimatorSet? = null
    private var xAnim: ValueAnimator? = null
    private var yAnim: ValueAnimator? = null
    /**
     * Action of the previous drag event, or -1 when none.
     */
    private var lastDragAction: Int = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero children also throw here.
        if (childCount == 1) {
            val child = getChildAt(0)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        } else {
            throw IllegalStateException("Only Support One Child")
        }
        // The container's own size comes from View's default handling of the specs, not from the
        // child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The child fills the container, e.g. l=10, r=310 gives width 300.
        getChildAt(0).layout(0, 0, r - l, b - t)
    }

    fun startDragChild(target: View, data: ClipData?, myLocalState: Any?, flags: Int): Boolean {
        // While a settle animation runs, onDrag is still true, so a new drag is refused until its
        // delayed reset.
        if (!this.onDrag && this.dragTarget == null) {
            this.dragTarget = target
            return target.startDragAndDropCompat(
                data,
                EmptyDragShadowBuilder(target),
                myLocalState,
                flags
            )
        } else {
            return false
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children so the shadow sits on top; save/restore undoes the translation.
        super.dispatchDraw(canvas)
        if (onDrag) {
            dragTarget?.let {
                canvas.save()
                drawDragShadow(canvas)
                canvas.restore()
            }
        }
    }

    private fun drawDragShadow(canvas: Canvas) {
        canvas.translate(dragX, dragY)
        dragTarget?.draw(canvas)
    }

    fun dropHandled() {
        dropHandled = true
    }

    /**
     * Clears the drag without any settle animation, and does nothing if no drag is shown.
     */
    fun disableDragMode() {
        if (onDrag) {
            onDrag = false
            dragTarget = null
            invalidate()
        }
    }

    override fun dispatchDragEvent(event: DragEvent): Boolean {
        // Children get the event first, so a child can call dropHandled() before ACTION_DROP reads
        // the flag.
        val dispatchDragEvent = super.dispatchDragEvent(event)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val containerCords = IntArray(2).apply { getLocationOnScreen(this) }
                val targetCords = IntArray(2).apply { dragTarget?.getLocationOnScreen(this) }
                // Container at screen (0,100), target at (40,300) gives a shadow starting at
                // (40,200), exactly over the target.
                dragX = (targetCords[0] - containerCords[0]).toFloat()
                dragY = (targetCords[1] - containerCords[1]).toFloat()
                onDrag = true
            }
            DragEvent.ACTION_DROP -> {
                if (!dropHandled) {
                    animateSettling(event)
                } else {
                    onDrag = false
                    dragTarget = null
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // If the previous event was a location update, the drag ended without a drop here,
                // so the state clears at once; after an unclaimed drop the settle animation clears
                // it.
                if (dropHandled) {
                    dropHandled = false
                } else if (lastDragAction == DragEvent.ACTION_DRAG_LOCATION) {
                    onDrag = false
                    dragTarget = null
                    dropHandled = false
                    lastDragAction = -1
                }
            }
            else -> {
                // Keep the shadow under the finger, offset by where the target was grabbed
                val targetCords = IntArray(2).apply { dragTarget?.getLocationOnScreen(this) }
                // Every drag passing through here must carry DragData as local state, or this cast
                // throws.
                val data = event.localState as DragDropHelper.DragData
                val x = event.x
                val y = event.y
                // Grab point inside the target: grabbed at raw x 130 on a target whose left is 100
                // gives 30, so event x 250 puts the shadow at 220.
                val diffX = data.rawCoordinates.first - targetCords.first()
                val diffY = data.rawCoordinates.second - targetCords.last()
                dragX = x - diffX
                dragY = y - diffY
            }
        }
        invalidate()
        // Stored after handling, so ACTION_DRAG_ENDED compares against the event before it.
        lastDragAction = event.action
        return dispatchDragEvent
    }

    private fun animateSettling(event: DragEvent) {
        val containerCords = IntArray(2).apply { getLocationOnScreen(this) }
        val targetCords = IntArray(2).apply { dragTarget?.getLocationOnScreen(this) }
        val data = event.localState as DragDropHelper.DragData
        val diffX = data.rawCoordinates.first - targetCords.first()
        val diffY = data.rawCoordinates.second - targetCords.last()
        // Animates from the release point to the target's own position in the container.
        xAnim = ValueAnimator.ofFloat(
            event.x - diffX,
            (targetCords[0] - containerCords[0]).toFloat()
        ).apply {
            addUpdateListener {
                dragX = it.animatedValue as Float
                invalidate()
            }
        }
        yAnim = ValueAnimator.ofFloat(
            event.y - diffY,
            (targetCords[1] - containerCords[1]).toFloat()
        ).apply {
            addUpdateListener {
                dragY = it.animatedValue as Float
                invalidate()
            }
        }
        settingAnimationSet = AnimatorSet().apply {
            playTogether(xAnim, yAnim)
            interpolator = AccelerateDecelerateInterpolator()
            // The 100 ms delay keeps the settled shadow visible briefly before the state clears.
            addListener { onAnimationEnd { postDelayed({ onDrag = false; dragTarget = null; invalidate() }, 100) } }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        settingAnimationSet?.run {
            // Listeners go before cancel, because cancel reports the animation as ended and would
            // otherwise post the delayed reset.
            removeAllListeners()
            cancel()
        }
        xAnim?.run {
            removeAllUpdateListeners()
            cancel()
        }
        yAnim?.run {
            removeAllUpdateListeners()
            cancel()
        }
    }

    /**
     * Keeps the view's size for the shadow's dimensions but draws nothing.
     */
    private class EmptyDragShadowBuilder(view: View) : View.DragShadowBuilder(view) {

        override fun onDrawShadow(canvas: Canvas) {
        }
    }
}
