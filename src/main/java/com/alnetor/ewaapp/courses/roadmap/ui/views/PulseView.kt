/*
 * Draws concentric filled circles that grow from the centre and fade out, repeating forever.
 * Colour, circle count and duration are read once from attributes. startAnimation lazily builds
 * one paint and animator per circle, staggered in time. Each animator's update fades its paint and
 * invalidates, and onDraw paints only the running ones. Radii come from measuredWidth, so the
 * animations must be started after measuring. stopAnimation discards everything so the next start
 * rebuilds them.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.graphics.withSave

import com.alnetor.ewaapp.R
import com.alnetor.extensions.getColorCompat

class PulseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Null means the animations have not been built, and ensureAnimations uses that to decide
     * whether to build them.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Each paint is paired with the animator whose update listener changes that paint's alpha.
     */
    private val animatorList: MutableList<Pair<Paint, ValueAnimator>> = mutableListOf()
    private var color: Int = 0
    private var circlesCount: Int = 0
    private var duration: Long = 0

    init {
        // Attributes are read by position: 0 is duration, 1 is circle count and 2 is colour.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PulseView)
        color = typedArray.getColor(2, context.getColorCompat(R.color.white))
        circlesCount = typedArray.getInt(1, DEFAULT_COUNT_CIRCLES)
        duration = typedArray.getInt(0, DEFAULT_DURATION).toLong()
        typedArray.recycle()
    }

    /**
     * Calling this again while a set exists reuses it rather than adding more circles.
     */
    fun startAnimation() {
        ensureAnimations()
        animatorSet?.start()
    }

    /**
     * Clearing the list stops onDraw from drawing any circles, and nulling the set forces a
     * rebuild with the current width.
     */
    fun stopAnimation() {
        animatorSet?.end()
        animatorSet = null
        animatorList.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Square view: height follows the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.withSave {
            animatorList.forEach { (paint, animator) ->
                if (animator.isRunning) {
                    drawCircle(
                        width / 2f,
                        height / 2f,
                        animator.animatedValue as Float,
                        paint
                    )
                }
            }
        }
    }

    private fun ensureAnimations() {
        if (animatorSet != null) return
        animatorSet = AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            // Setting duration on the set applies it to every child animator, as does the
            // decelerate interpolator.
            duration = this@PulseView.duration
            // With a duration of 1000 and 4 circles, the delay is 250, so the circles start at 0,
            // 250, 500 and 750.
            val delay = if (circlesCount > 0) duration / circlesCount else 0L
            if (circlesCount > 0) {
                for (i in 0 until circlesCount) {
                    val paint = createPaint()
                    val animator =
                        ObjectAnimator.ofFloat(measuredWidth * 0.1f, measuredWidth * 1.1f / 2).apply {
                            repeatCount = ObjectAnimator.INFINITE
                            repeatMode = ObjectAnimator.RESTART
                            startDelay = delay * i
                            addUpdateListener {
                                // Alpha falls from 255 to 0 as the circle grows, and the +0.5
                                // rounds it. At a fraction of 0.5 the alpha is 128.
                                paint.alpha = (255f * (1f - it.animatedFraction) + 0.5f).toInt()
                                invalidate()
                            }
                        }
                    animatorList.add(paint to animator)
                }
            }
            // When circlesCount is 0 or less, the set plays no animators and nothing is drawn.
            playTogether(animatorList.map(Pair<Paint, ValueAnimator>::second))
        }
    }

    private fun createPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = this@PulseView.color
        }
    }

    companion object {
        private const val DEFAULT_COUNT_CIRCLES = 1
        private const val DEFAULT_DURATION = 1000
    }
}
