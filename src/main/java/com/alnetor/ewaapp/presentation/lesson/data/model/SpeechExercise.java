/*
 * A "speechExercise" exercise with no fields of its own. The public constructor sets the type, id
 * and lesson id through Exercise, the Parcel constructor restores them, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpeechExercise extends Exercise {

    public SpeechExercise(String id, String lessonId) {
        super("speechExercise", id, lessonId);
    }

    SpeechExercise(Parcel in) {
        super(in);
    }

    public static final ClassCreator CREATOR = new ClassCreator();

    private static final class ClassCreator implements Parcelable.Creator<SpeechExercise> {
        @Override
        public SpeechExercise createFromParcel(Parcel source) {
            return new SpeechExercise(source);
        }

        @Override
        public SpeechExercise[] newArray(int size) {
            return new SpeechExercise[size];
        }
    }
}
