/*
 * Slides the attached view down out of sight, by its own height plus bottom margin, when content
 * scrolls with a positive dy, and slides it back on a negative dy, driven by CoordinatorLayout
 * nested-scroll callbacks. Layout records the slide distance and a weak reference to the child;
 * slideUp and slideDown do nothing until that has happened. Pre-scroll moves the view only when a
 * sibling can scroll, and then sets a flag so the later scroll callback skips its own move until
 * the gesture stops. Every path shares one animator and a VISIBLE/HIDDEN state, so each new slide
 * cancels the running one.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import java.lang.ref.WeakReference

/**
 * The two-argument constructor generated by JvmOverloads lets the behavior be inflated from layout
 * XML.
 */
class SlidingViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Set as soon as a slide starts, so it names the slide's target even while the view is still
     * moving.
     */
    private var currentState = State.VISIBLE
    /**
     * Cleared by the listener when the animation ends, so a null value means nothing is running.
     */
    private var animator: ViewPropertyAnimator? = null
    private var hideTranslationY: Float = DEFAULT_TRANSLATION
    /**
     * Held weakly so the behavior does not keep a removed view alive.
     */
    private var targetViewRef: WeakReference<View>? = null
    private var isScrollDispatched = false
    private val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            animator = null
        }
    }

    companion object {

        private const val DEFAULT_ANIMATION_DURATION = 150L
        private const val DEFAULT_TRANSLATION = 0F

        /**
         * Returns null when the view is not a direct CoordinatorLayout child or carries a
         * different behavior.
         */
        fun from(view: View): SlidingViewBehavior? {
            return (view.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.let { params -> (params.behavior as? SlidingViewBehavior) }
        }
    }

    fun slideUp() {
        val view = targetViewRef?.get() ?: return
        // Returns early when the view is already visible, so repeated calls do not restart the
        // animation.
        if (currentState == State.VISIBLE) return
        animator?.cancel()
        animateChild(view, 0F)
        currentState = State.VISIBLE
    }

    fun slideDown() {
        val view = targetViewRef?.get() ?: return
        if (currentState == State.HIDDEN) return
        animator?.cancel()
        animateChild(view, hideTranslationY)
        currentState = State.HIDDEN
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val parameters = child.layoutParams as CoordinatorLayout.LayoutParams
        // For example, a measured height of 56 plus a bottom margin of 16 gives 72, enough to move
        // the view fully past its bottom edge.
        hideTranslationY = (child.measuredHeight + parameters.bottomMargin).toFloat()
        targetViewRef = WeakReference(child)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false for any other axes means this behavior gets no further callbacks for
        // that scroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        // Resetting here lets onNestedScroll act again in the next gesture if pre-scroll does not
        // handle it.
        isScrollDispatched = false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {

        // consumed is never written, so the scrolling view still receives the full dy.
        if (canScroll(coordinatorLayout)) {
            scroll(child, dy)
            isScrollDispatched = true
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Uses the consumed distance only when pre-scroll found nothing scrollable; a dyConsumed
        // of 0 leaves the view where it is.
        if (!isScrollDispatched) scroll(child, dyConsumed)
    }

    private fun scroll(child: View, dy: Int) {
        when {
            // For example, dy of 12 while visible starts a hide, and further positive dy is
            // ignored until a negative dy arrives.
            dy > 0 && currentState != State.HIDDEN -> {
                currentState = State.HIDDEN
                animator?.cancel()
                child.clearAnimation()
                animateChild(child, hideTranslationY)
            }
            dy < 0 && currentState != State.VISIBLE -> {
                currentState = State.VISIBLE
                animator?.cancel()
                child.clearAnimation()
                animateChild(child, 0F)
            }
        }
    }

    private fun animateChild(child: View, value: Float) {
        // Animates to an absolute translation, so a slide reversed midway continues from the
        // view's current position.
        animator = child.animate()
            .translationY(value)
            .setListener(animationListener)
            .setDuration(DEFAULT_ANIMATION_DURATION)
    }

    // Checks whether any scrollable sibling in the coordinator actually has content to scroll
    private fun canScroll(coordinatorLayout: CoordinatorLayout): Boolean {
        // Each NestedScrollView, RecyclerView or qualifying AppBarLayout overwrites this, so the
        // last one in child order decides; other views leave it unchanged.
        var result = false

        for (i in 0 until coordinatorLayout.childCount) {
            val view = coordinatorLayout.getChildAt(i)

            if (view is NestedScrollView && view.childCount != 0) {
                val child = view.getChildAt(0)
                // Content height is the first child's measured height plus its vertical margins,
                // or 0 without margin params; for example, 800 + 8 + 8 = 816 against a 700
                // viewport gives true.
                val contentSize = child?.let {
                    (child.layoutParams as ViewGroup.MarginLayoutParams?)?.let { params ->
                        return@let child.measuredHeight + params.topMargin + params.bottomMargin
                    }
                } ?: 0
                val viewPortHeight = view.height - view.paddingTop - view.paddingBottom

                result = contentSize > viewPortHeight
            } else if (view is AppBarLayout) {
                for (j in 0 until view.childCount) {
                    val toolbarView = view.getChildAt(j)

                    val scrollFlags =
                        (toolbarView.layoutParams as AppBarLayout.LayoutParams).scrollFlags
                    val enableScrolling = ((scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
                            == AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)

                    // For example, scroll with exitUntilCollapsed qualifies, while scroll alone
                    // does not.
                    val snapToEdge =
                        (scrollFlags and (AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                            or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED)) != 0

                    if (enableScrolling && snapToEdge) {
                        result = true
                        // Leaves only the loop over this bar's children; the siblings after it are
                        // still checked.
                        break
                    }
                }
            } else if (view is RecyclerView) {
                // Room to scroll in either direction counts.
                result = view.canScrollVertically(-1) || view.canScrollVertically(1)
            }
        }

        return result
    }

    private enum class State {
        VISIBLE,
        HIDDEN
    }
}
