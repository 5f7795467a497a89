/*
 * A compose exercise tagged "composePhraseByText" with no state of its own, so its parcel form is
 * whatever the inherited code writes and CREATOR only rebuilds instances from it.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComposePhraseByTextExercise
        extends ComposeTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    public ComposePhraseByTextExercise(String id,
                                       String lessonId) {
        super("composePhraseByText", id, lessonId);
    }

    /**
     * Reads nothing extra, because this class writes nothing beyond the superclass data.
     */
    protected ComposePhraseByTextExercise(Parcel source) {
        super(source);
    }

    private static final class ClassCreator
            implements Parcelable.Creator<ComposePhraseByTextExercise> {

        @Override
        public ComposePhraseByTextExercise createFromParcel(Parcel source) {
            return new ComposePhraseByTextExercise(source);
        }

        @Override
        public ComposePhraseByTextExercise[] newArray(int size) {
            return new ComposePhraseByTextExercise[size];
        }
    }
}
