/*
 * A mutable answer option for a compose exercise, holding its text, an id and one of five integer
 * click states. Every option starts as not clicked, and its state is replaced through setState.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ComposeByTypeVariantModel {

    public static final int WAS_NOT_CLICKED_BUT_WAS_ALREADY_CHOSEN_RIGHT = 4;
    public static final int WAS_CLICKED_AND_WAS_RIGHT = 3;
    public static final int WAS_HINT_PRESSED = 2;
    public static final int WAS_CLICKED_AND_WAS_WRONG = 1;
    public static final int WAS_NOT_CLICKED = 0;

    private final String mText;
    private final int mId;
    private int mState;

    public ComposeByTypeVariantModel(String text, int id) {
        mText = text;
        mId = id;
        mState = WAS_NOT_CLICKED;
    }

    public String getText() {
        return mText;
    }

    public int getState() {
        return mState;
    }

    /**
     * ComposeVariantState is checked only by lint at compile time, so any int is stored at run
     * time.
     */
    public void setState(@ComposeVariantState int state) {
        mState = state;
    }

    public int getId() {
        return mId;
    }

    /**
     * Source retention means this annotation leaves nothing in the compiled classes.
     */
    @IntDef(value = {
            WAS_NOT_CLICKED_BUT_WAS_ALREADY_CHOSEN_RIGHT,
            WAS_NOT_CLICKED,
            WAS_CLICKED_AND_WAS_RIGHT,
            WAS_CLICKED_AND_WAS_WRONG,
            WAS_HINT_PRESSED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComposeVariantState {
    }
}
