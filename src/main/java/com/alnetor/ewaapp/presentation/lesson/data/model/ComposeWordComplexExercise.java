/*
 * Concrete compose-word exercise tagged with the complex subtype; it adds no fields, so its parcel
 * holds only what ComposeWordTypeExercise writes, and its Parcel constructor just defers to that
 * class.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComposeWordComplexExercise extends ComposeWordTypeExercise {

    /**
     * Public Creator that the platform looks up by the name CREATOR to rebuild this class from a
     * parcel.
     */
    public static final ClassCreator CREATOR = new ComposeWordComplexExercise.ClassCreator();

    public ComposeWordComplexExercise(String exId, String lessonId) {
        super(exId, lessonId, COMPOSE_WORD_COMPLEX_TYPE);

    }

    protected ComposeWordComplexExercise(Parcel in) {
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposeWordComplexExercise> {
        ClassCreator() {
        }

        public ComposeWordComplexExercise createFromParcel(Parcel in) {
            return new ComposeWordComplexExercise(in);
        }

        public ComposeWordComplexExercise[] newArray(int size) {
            return new ComposeWordComplexExercise[size];
        }
    }
}
