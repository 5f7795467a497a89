package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

/**
 * Row at the top of a learning card face holding the button that flips the card (missing from the
 * tree, written from its callers: BaseLearningCardView sets its click listener and enabled state).
 */
public class FlipButton extends FrameLayout {
    private final ImageButton mFlipButton;

    public FlipButton(Context context) {
        this(context, null);
    }

    public FlipButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mFlipButton = new ImageButton(context);
        mFlipButton.setImageResource(android.R.drawable.ic_menu_rotate);
        mFlipButton.setBackground(null);
        addView(mFlipButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.TOP));
    }

    public ImageButton getFlipButton() {
        return mFlipButton;
    }
}
