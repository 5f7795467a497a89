/*
 * Draws a drawable as a horizontal divider under the RecyclerView's child views, painting it over
 * the items after they are drawn. It reserves no item offsets, so each divider covers the top of
 * whatever lies below it. The two constructors differ only in whether the last attached child also
 * gets a divider.
 */
package com.alnetor.ewaapp.ui.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When false, the last child currently attached to the RecyclerView is skipped, which is not
     * necessarily the last adapter item.
     */
    private boolean mDrawLast = true;
    private Drawable mDivider;

    public DividerItemDecoration(Context context, @DrawableRes int dividerResId) {
        this.mDivider = ContextCompat.getDrawable(context, dividerResId);
    }

    public DividerItemDecoration(Context context, @DrawableRes int dividerResId, boolean drawLast) {
        this(context, dividerResId);
        this.mDrawLast = drawLast;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Example: 5 attached children with mDrawLast false draw dividers under indices 0 to 3;
        // with no children and mDrawLast false the bound is -1 and nothing is drawn.
        for (int i = 0; i < childCount - (mDrawLast ? 0 : 1); i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
