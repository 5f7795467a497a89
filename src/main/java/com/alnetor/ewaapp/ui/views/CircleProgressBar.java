/*
 * Draws an endless ripple: an animator drives a time value from 0 to 1000 over 1000 ms in a linear
 * loop, and each frame draws up to two circles that grow from the center toward half the canvas
 * width, thinning and fading as they grow. The second circle runs 200 ms behind the first. The
 * animation starts when the view is attached to a window and is cancelled when it is detached.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;

public class CircleProgressBar extends View {
    /**
     * All three values are in milliseconds. The total is both the animated range and the duration,
     * so the time value equals elapsed ms in each cycle.
     */
    private long mTotalTime = 1000;
    private long mCircleTime = 700;
    private long mCircleDelay = 200;

    private float mRadius;
    private float mTempTime;
    private float mTime;
    private float mCanvasHalfSize;
    private float mPaintStartWidth;
    private ObjectAnimator mAnimator;
    private Paint mCirclePaint;

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int paintShadow = getResources().getDimensionPixelSize(R.dimen.progress_paint_shadow);
        mPaintStartWidth = getResources().getDimensionPixelSize(R.dimen.progress_paint_width_start);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(0xFF5449C1);
        mCirclePaint.setShadowLayer(paintShadow, 0, 0, 0x5C5449C1);

        // angleProperty is a field initializer, which runs before the constructor body, so it is
        // already set when init builds the animator.
        mAnimator = ObjectAnimator.ofFloat(CircleProgressBar.this, angleProperty, 0, mTotalTime);
        mAnimator.setDuration(mTotalTime);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(Animation.INFINITE);
        mAnimator.setRepeatMode(Animation.RESTART);
    }

    public float getTime() {
        return mTime;
    }

    public void setTime(float time) {
        mTime = time;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Connects the animator to getTime and setTime. Each animated value goes through setTime,
     * which triggers a redraw.
     */
    private Property<CircleProgressBar, Float> angleProperty = new Property<CircleProgressBar, Float>(Float.class, "time") {
        @Override
        public Float get(CircleProgressBar object) {
            return object.getTime();
        }

        @Override
        public void set(CircleProgressBar object, Float value) {
            object.setTime(value);
        }
    };


    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() == VISIBLE) {
            // The center is placed at (half width, half width) and the circle's full radius is
            // half the width.
            mCanvasHalfSize = canvas.getWidth() / 2;

            // Example: at time 500 the first circle is drawn at 500 and the second at 300. At 800
            // the first is past 700 and skipped, while the second is at 600. At 100 only the first
            // is drawn, because the delayed time is -100. From 900 to 1000 nothing is drawn.
            if (mTime <= mCircleTime) {
                calculateParamsAndDraw(mTime, canvas);
            }

            mTempTime = mTime - mCircleDelay;
            if (mTempTime > 0 && mTempTime <= mCircleTime) {
                calculateParamsAndDraw(mTempTime, canvas);
            }
        }
    }

    private void calculateParamsAndDraw(float time, Canvas canvas) {
        // Example with half size 100: time 350 gives radius 50, half the starting stroke width,
        // and alpha 255 - 127.5 cast to 127. Time 700 gives the full radius, zero width and alpha
        // 0.
        mRadius = time / mCircleTime * mCanvasHalfSize;
        mCirclePaint.setStrokeWidth((1 - time / mCircleTime) * mPaintStartWidth);
        mCirclePaint.setAlpha((int) (255 - time * 255 / mCircleTime));

        canvas.drawCircle(mCanvasHalfSize, mCanvasHalfSize, mRadius, mCirclePaint);
    }
}
