/*
 * Scales and fades each ViewPager page by its distance from the centre, after shifting the
 * position by the padding measured in page widths; a centred page is drawn at full size and
 * opacity.
 */
package com.alnetor.ewaapp.ui.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.2f;
    private float mPadding;
    private float mMargin;

    public ZoomOutPageTransformer(float padding, float margin) {
        this.mPadding = padding;
        this.mMargin = margin;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Padding as a fraction of the page width: padding 40 on a 400-wide page shifts by 0.1, so
        // position 0.1 counts as centred.
        float readPageWidth = position - mPadding / pageWidth;
        // Base scale leaves room for the margin on both sides: width 400 and margin 20 give
        // 360/400 = 0.9, which is used outside [-1, 1).
        float scaleFactor = (view.getWidth() - 2 * mMargin) / view.getWidth();

        if (-1 <= readPageWidth && readPageWidth < 1) {
            scaleFactor = 1 - (1 - scaleFactor) * Math.abs(readPageWidth);
        }
        try {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } catch (IllegalArgumentException e) {
            // invalid scale values are ignored
        }

        // Goes linearly from 1 at the centre to MIN_ALPHA (0.2) at one page away; offset 0.5 gives
        // 1 - 0.5 * 0.8 = 0.6.
        float alpha = -1 <= readPageWidth && readPageWidth < 1
                ? 1 - Math.abs(readPageWidth) * (1 - MIN_ALPHA)
                : MIN_ALPHA;
        view.setAlpha(alpha);
    }
}
