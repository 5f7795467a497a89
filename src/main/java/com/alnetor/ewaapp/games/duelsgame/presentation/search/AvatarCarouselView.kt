/*
 * A horizontal strip of avatar images that scrolls left one avatar width at a time without end.
 * After the first layout it creates enough image views to cover the width, places them so one sits
 * exactly in the centre, and starts a 700 ms step. Each time that step ends, the leftmost view is
 * moved past the right end with the next avatar image and a new step begins. The field
 * runningAnimation links the steps: only the end of the current set triggers the next one,
 * detaching clears it to stop the loop, and reattaching starts it again.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.extensions.AndroidExtensions

import java.util.ArrayList

class AvatarCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Height of the strip and of each avatar view.
     */
    private val fullHeight = AndroidExtensions.getDpToPx(100)
    /**
     * Width of each avatar view, which is also the distance every animation step moves.
     */
    private val widthAvatarView = AndroidExtensions.getDpToPx(100)

    /**
     * Kept in left-to-right order, so index 0 is always the view that gets recycled.
     */
    private val avatarViews = mutableListOf<ImageView>()
    /**
     * Position in Avatar.values of the next image to show; it wraps back to 0.
     */
    private var avatarIndex = 0
    /**
     * Only the set stored here may start the next step when it ends.
     */
    private var runningAnimation: AnimatorSet? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed at once so the views are built a single time, and only
                // after a layout has given the view a real width.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                initAvatarViews()
                startAnimation()
            }
        })
    }

    private fun initAvatarViews() {
        // 2 - два аватара для плавности анимации cкручивания
        var avatarCount = width / widthAvatarView + 2
        // The loop creates exactly avatarCount views. For example, a width of 1080 with a 300-wide
        // avatar gives 1080 / 300 + 2 = 5 views.
        if (avatarCount > 0) {
            do {
                ImageView(context).also {
                    it.layoutParams = LayoutParams(widthAvatarView, fullHeight)
                    it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    it.setImageResource(getNextAvatarDrawable())
                    avatarViews.add(it)
                }
            } while (--avatarCount > 0)
        }

        // Подбираем стартовую координату x таким образом, чтобы одна из вью оказалась ровно по центру экрана.
        val halfScreen = width / 2
        // Finds the first avatar centre (w/2, 3w/2, …) at or past the screen middle. With a width
        // of 1080 and w = 300: x goes 150, 450, 750, so posX = -(750 - 540) = -210, and the views
        // at -210, 90, 390, 690 and 990 put the one at 390 centred on 540.
        var x = widthAvatarView / 2
        while (x < halfScreen) {
            x += widthAvatarView
        }
        var posX = 0f - (x - halfScreen)
        for (avatarView in avatarViews) {
            avatarView.x = posX
            posX += widthAvatarView
            addView(avatarView)
        }
    }

    private fun getNextAvatarDrawable(): Int {
        val values = Avatar.values
        // Any index outside the list restarts the cycle at the first avatar.
        if (values.getOrNull(avatarIndex) == null) {
            avatarIndex = 0
        }
        return values[avatarIndex]
            .also { avatarIndex++ }
            .bitmapRes
    }

    private fun startAnimation() {
        val animationSet = AnimatorSet()
        animationSet.cancel()

        val animatorList = ArrayList<Animator>(avatarViews.size)
        for (avatarView in avatarViews) {
            // Each view moves one avatar width left of where it currently is, so the strip shifts
            // as a block.
            animatorList.add(ObjectAnimator.ofFloat(avatarView, View.X, avatarView.x - widthAvatarView))
        }

        animationSet.playTogether(animatorList)
        animationSet.duration = 700
        animationSet.interpolator = AccelerateDecelerateInterpolator()

        animationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // An identity check: a set that has been replaced or ended on detach does not
                // continue the loop.
                if (runningAnimation === animation) {
                    repeatAnimation()
                }
            }
        })

        // Stored before start() so the end listener can recognise this set.
        runningAnimation = animationSet
        animationSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only after the views exist (the first layout has run) and when no step is
        // running.
        if (runningAnimation == null && avatarViews.isNotEmpty()) {
            repeatAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        val animation = runningAnimation
        // Cleared before end() so that the end callback end() fires fails the identity check and
        // does not queue another step.
        runningAnimation = null
        animation?.end()
        super.onDetachedFromWindow()
    }

    private fun repeatAnimation() {
        // After a step the views sit at -510, -210, 90, 390 and 690; the view at -510 jumps to 690
        // + 300 = 990 and joins the end of the list.
        avatarViews.removeAt(0).also {
            it.x = avatarViews.last().x + widthAvatarView
            it.setImageResource(getNextAvatarDrawable())
            avatarViews.add(it)
        }
        startAnimation()
    }
}
