/*
 * Draws a looping ripple of two concentric stroke circles that grow outward from the centre while
 * thinning and fading. An ObjectAnimator created on attach drives time linearly from 0 to 1000 in
 * each 1000 ms cycle. Every write to time invalidates the view, and onDraw derives each circle's
 * radius, stroke width and alpha from it. Detaching cancels and drops the animator, so reattaching
 * builds a new one.
 */
package com.alnetor.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

/**
 * Custom view, shows circle progress, started from center of view and moves to edge
 */

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val shadowRadius = resources.getDimensionPixelSize(R.dimen.progress_paint_shadow)
    private val paintStartWidth = resources.getDimensionPixelSize(R.dimen.progress_paint_width_start).toFloat()
    /**
     * Holds the elapsed milliseconds in the current cycle, from 0 to 1000, and its setter makes
     * each animator frame trigger onDraw.
     */
    var time = 0f        // current state of animation
        set(value) {
            field = value
            invalidate()
        }

    private val mTotalTime = 1000L     // total animation duration, ms
    private val mCircleTime = 700L     // time of for drawing one circle
    private val mCircleDelay = 200L    // delay between first and second circle

    private var mCirclePaint: Paint? = null
    private var mCanvasHalfSize = 0f   // view half size
    private var mRadius = 0f           //current circle radius
    private var mTempTime = 0f

    private var mAnimator: ObjectAnimator? = null

    /**
     * Lets the animator write time directly, so every animated value passes through the
     * invalidating setter.
     */
    private val angleProperty = object : Property<CircleProgressBar, Float>(Float::class.java, "time") {
        override fun get(`object`: CircleProgressBar) = `object`.time

        override fun set(`object`: CircleProgressBar, value: Float) {
            `object`.time = value
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureAnimations()
        mAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        mAnimator?.cancel()
        mAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (visibility == VISIBLE) {
            mCanvasHalfSize = (width / 2).toFloat()
            if (time <= mCircleTime) {
                calculateParamsAndDraw(time, canvas) //draw first circle
            }
            // The second circle lags by 200 ms: at time 500 it is drawn at 300 while the first is
            // drawn at 500. From 900 to 1000 neither circle is drawn until the cycle restarts.
            mTempTime = time - mCircleDelay
            if (mTempTime > 0 && mTempTime <= mCircleTime) {
                calculateParamsAndDraw(mTempTime, canvas) //draw second circle
            }
        }
    }

    private fun ensureAnimations() {
        if (mAnimator == null) {
            mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = 0xFF5449C1.toInt()
                setShadowLayer(shadowRadius.toFloat(), 0f, 0f, 0x5C5449C1)
            }

            mAnimator = ObjectAnimator.ofFloat(
                this,
                angleProperty,
                0f,
                mTotalTime.toFloat()
            ).apply {
                duration = mTotalTime
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
    }

    // latest drawing parameters calculation
    private fun calculateParamsAndDraw(time: Float, canvas: Canvas) {
        // With p = time/700, the radius grows from 0 to half the width while stroke width and
        // alpha shrink to 0. For example, at time 350 p is 0.5, so the radius is half of
        // mCanvasHalfSize and alpha is 127.
        mRadius = (time / mCircleTime) * mCanvasHalfSize
        mCirclePaint?.strokeWidth = (1 - time / mCircleTime) * paintStartWidth
        mCirclePaint?.alpha = (255 - 255 * time / mCircleTime).toInt()
        mCanvasHalfSize.let {
            // Both centre coordinates use half the width, and the paint is set because
            // ensureAnimations runs on attach before drawing.
            canvas.drawCircle(it, it, mRadius, mCirclePaint!!)
        }
    }
}
