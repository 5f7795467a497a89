/*
 * Concrete compose-word exercise tagged with the simple subtype; it adds no state, so parceling
 * and unparceling are handled entirely by ComposeWordTypeExercise.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComposeWordSimpleExercise extends ComposeWordTypeExercise {

    /**
     * Required public Creator used to rebuild instances from a parcel; newArray only allocates an
     * empty array of the given size.
     */
    public static final ClassCreator CREATOR = new ComposeWordSimpleExercise.ClassCreator();

    public ComposeWordSimpleExercise(String exId, String lessonId) {
        super(exId, lessonId, COMPOSE_WORD_SIMPLE_TYPE);
    }

    protected ComposeWordSimpleExercise(Parcel in) {
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposeWordSimpleExercise> {
        ClassCreator() {
        }

        public ComposeWordSimpleExercise createFromParcel(Parcel in) {
            return new ComposeWordSimpleExercise(in);
        }

        public ComposeWordSimpleExercise[] newArray(int size) {
            return new ComposeWordSimpleExercise[size];
        }
    }
}
