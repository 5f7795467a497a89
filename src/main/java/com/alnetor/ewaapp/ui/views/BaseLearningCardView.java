/*
 * Abstract card that, from every constructor, inflates the layout a subclass names into itself,
 * keeps its FlipButton (id btnFlip) and passes the inflated view to bindViews. The flip click
 * listener and the enabled state are forwarded to the flip button's inner button. Subclasses
 * supply the layout, the view bindings and setModel.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public abstract class BaseLearningCardView extends LinearLayout {
    private FlipButton mFlipBtn;

    public BaseLearningCardView(Context context) {
        super(context);
        init();
    }

    public BaseLearningCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLearningCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseLearningCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

   /**
    * Runs inside the superclass constructor, so a subclass's getLayoutResId and bindViews run
    * before that subclass's own field initializers. The layout must contain btnFlip, or the later
    * flip calls hit a null field.
    */
   protected void init() {
       View v = inflate(getContext(), getLayoutResId(), this);

       mFlipBtn = (FlipButton) v.findViewById(R.id.btnFlip);
       bindViews(v);
   }

    protected abstract int getLayoutResId();

    protected abstract void bindViews(View v);

    public abstract void setModel(WordViewModel model);

    /**
     * The same listener goes on both the inner flip button and the whole card, so tapping either
     * one fires it.
     */
    public void setOnFlipClickListener(OnClickListener l) {
        mFlipBtn.getFlipButton().setOnClickListener(l);
        setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mFlipBtn.getFlipButton().setEnabled(enabled);
    }
}
