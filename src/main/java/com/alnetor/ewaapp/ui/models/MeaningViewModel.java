/*
 * Pairs one meaning's text with a flag that marks whether it is the correct answer; both are fixed
 * in the constructor and only read afterwards.
 */
package com.alnetor.ewaapp.ui.models;

public class MeaningViewModel {

    private String mValue;
    private boolean mCorrect;

    public MeaningViewModel(String value, boolean correct) {
        mValue = value;
        mCorrect = correct;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isCorrect() {
        return mCorrect;
    }

    @Override
    public String toString() {
        return "MeaningViewModel{" +
                "mValue='" + mValue + '\'' +
                ", mCorrect=" + mCorrect +
                '}';
    }
}
