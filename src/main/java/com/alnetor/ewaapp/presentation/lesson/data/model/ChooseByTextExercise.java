/*
 * A choice exercise tagged "chooseAnswerByText" with no state of its own, so its parcel form is
 * whatever the inherited code writes and CREATOR only rebuilds instances from it.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChooseByTextExercise
        extends ChooseTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    public ChooseByTextExercise(String id,
                                String lessonId) {
        super("chooseAnswerByText", id, lessonId);
    }

    /**
     * Reads nothing extra, matching the lack of a writeChildData override here.
     */
    protected ChooseByTextExercise(Parcel source) {
        super(source);
    }

    private static final class ClassCreator
            implements Parcelable.Creator<ChooseByTextExercise> {

        @Override
        public ChooseByTextExercise createFromParcel(Parcel source) {
            return new ChooseByTextExercise(source);
        }

        @Override
        public ChooseByTextExercise[] newArray(int size) {
            return new ChooseByTextExercise[size];
        }
    }
}
