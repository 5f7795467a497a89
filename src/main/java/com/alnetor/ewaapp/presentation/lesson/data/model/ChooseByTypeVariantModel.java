/*
 * An immutable answer option for a choice exercise, holding its text and whether it is the correct
 * one.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

public final class ChooseByTypeVariantModel {

    private final boolean mIsCorrect;
    private final String mText;

    /**
     * The single-argument form always builds an incorrect option.
     */
    public ChooseByTypeVariantModel(String text) {
        mIsCorrect = false;
        mText = text;
    }

    public ChooseByTypeVariantModel(boolean isCorrect, String text) {
        mIsCorrect = isCorrect;
        mText = text;
    }

    public boolean isCorrect() {
        return mIsCorrect;
    }

    public String getText() {
        return mText;
    }
}
