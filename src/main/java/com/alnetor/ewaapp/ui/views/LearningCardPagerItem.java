/*
 * Pager page that inflates pager_item_learning_card into itself, turns on CHANGING layout
 * transitions for its pageLayout so size changes animate, and passes its WordViewModel to the
 * embedded LearningCardView. It keeps the model so getModel can return it.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class LearningCardPagerItem extends LinearLayout {
    private LearningCardView mCardView;
    private WordViewModel mModel;

    public LearningCardPagerItem(Context context) {
        super(context);
        init();
    }

    public LearningCardPagerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LearningCardPagerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LearningCardPagerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.pager_item_learning_card, this);

        ViewGroup pageLayout = (ViewGroup) v.findViewById(R.id.pageLayout);
        mCardView = (LearningCardView) v.findViewById(R.id.cardView);

        // getLayoutTransition returns null unless pageLayout has a LayoutTransition, such as one
        // set through animateLayoutChanges in the layout XML, so it must have one.
        pageLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    public void setModel(WordViewModel model) {
        mModel = model;

        mCardView.setModel(mModel);
    }

    public WordViewModel getModel() {
        return mModel;
    }

    /**
     * Adds the card view's top, measured within its parent, to the offset the card itself reports.
     * This is valid only after layout has run.
     */
    public int getOriginCardTop() {
        return mCardView.getTop() + mCardView.getOriginCardTop();
    }
}
