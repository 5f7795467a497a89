/*
 * Sets per-item spacing for a RecyclerView list. Every item gets the same side inset, and the
 * vertical gap is split evenly between neighbours. The first item gets separate padding at its
 * top, and the last item at its bottom.
 */
package com.alnetor.ewaapp.ui.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;

public class SelectWordDecoration extends RecyclerView.ItemDecoration {

    private int topHeight;
    private int height;
    private int leftRight;
    private int bottomHeight;
    private boolean applyPaddingToLastItem;

    public SelectWordDecoration(Context context, boolean applyPaddingToLastItem) {
        topHeight = context.getResources().getDimensionPixelSize(R.dimen.select_words_top);
        // This is half the between-gap, since each neighbour contributes one half: with 16px, an
        // item's bottom 8px plus the next item's top 8px make a 16px gap.
        height = context.getResources().getDimensionPixelSize(R.dimen.select_words_between) / 2;
        leftRight = context.getResources().getDimensionPixelSize(R.dimen.select_words_between);
        bottomHeight = context.getResources().getDimensionPixelSize(R.dimen.select_words_bottom);
        this.applyPaddingToLastItem = applyPaddingToLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        boolean isLastElement = itemPosition == state.getItemCount() - 1;

        // A single-item list takes both the first-item top and the last-item bottom; the last
        // item's bottom is bottomHeight only when applyPaddingToLastItem is true, otherwise it is
        // topHeight.
        outRect.set(leftRight,
                itemPosition == 0
                        ? topHeight
                        : height,
                leftRight,
                isLastElement
                        ? applyPaddingToLastItem ? bottomHeight : topHeight
                        : height);
    }
}
