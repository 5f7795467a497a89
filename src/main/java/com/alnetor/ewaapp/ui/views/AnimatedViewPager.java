/*
 * Paints a filled background band behind the pager's pages, with a glow line along its top edge,
 * and moves that edge with a scroll position supplied from outside. setScrollOffset stores the
 * offset and total and redraws. draw asks getBgTop for the band's top and paints the band (and the
 * line while the top is above zero) before the pages are drawn. When the top reaches zero, the
 * line is painted after the pages instead, so it lies over them.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class AnimatedViewPager extends RtlViewPager {
    private int mScrollOffset;
    private int mTotalScroll;

    private Drawable mShadowDrawable;
    private Paint mBaseBgPaint;
    private int mBgPaddingTop;

    public AnimatedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        mShadowDrawable = ContextCompat.getDrawable(context, R.drawable.glow_line_38);
        mBgPaddingTop = getResources().getDimensionPixelSize(R.dimen.season_pager_bg_top_padding);

        mBaseBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBaseBgPaint.setStyle(Paint.Style.FILL);
        mBaseBgPaint.setColor(ContextCompat.getColor(context, R.color.base_background));
    }

    public void setScrollOffset(int scrollOffset, int totalScroll) {
        mScrollOffset = scrollOffset;
        mTotalScroll = totalScroll;

        invalidate();
    }

    private int getBgTop() {
        int bgTop = mBgPaddingTop;
        if (mTotalScroll > 0) {
            // Scales the top padding by (total + offset) / total; e.g. padding 100, total 200,
            // offset -50 gives 100 * 150 / 200 = 75, and offset -200 gives 0. A total of zero or
            // less keeps the full padding and avoids dividing by zero.
            bgTop = (int) ((float) bgTop * (mTotalScroll + mScrollOffset) / mTotalScroll);
        }
        return bgTop;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no adapter or an empty one, only the pager's default drawing happens.
        if (getAdapter() != null && getAdapter().getCount() != 0) {
            int s = canvas.save();
            // The pager's canvas is shifted by its page scroll, so shifting back by getScrollX
            // keeps the band fixed on screen while pages slide.
            canvas.translate(getScrollX(), 0);

            int bgTop = getBgTop();

            canvas.drawRect(0, bgTop, canvas.getWidth(), canvas.getHeight(), mBaseBgPaint);
            // While the band sits below the top, the glow line is drawn under the pages at the
            // band's edge.
            if (bgTop != 0) {
                mShadowDrawable.setBounds(0, bgTop, canvas.getWidth(), bgTop + mShadowDrawable.getIntrinsicHeight());
                mShadowDrawable.draw(canvas);
            }
            canvas.restoreToCount(s);
            super.draw(canvas);
            // At top zero the line is drawn after super.draw, at the very top, so page content
            // can't cover it.
            if (bgTop == 0) {
                s = canvas.save();
                canvas.translate(getScrollX(), 0);

                mShadowDrawable.setBounds(0, 0, canvas.getWidth(), mShadowDrawable.getIntrinsicHeight());
                mShadowDrawable.draw(canvas);
                canvas.restoreToCount(s);
            }

            return;
        }

        super.draw(canvas);
    }
}
