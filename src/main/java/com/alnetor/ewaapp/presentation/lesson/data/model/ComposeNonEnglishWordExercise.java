/*
 * A compose exercise tagged "composeWord" that also carries a word-type string fixed at
 * construction. It parcels that string after everything the superclass writes and reads it back in
 * the same position. CREATOR rebuilds instances from a parcel.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ComposeNonEnglishWordExercise
        extends ComposeTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    private final String mComposeWordType;

    public ComposeNonEnglishWordExercise(String id,
                                         String lessonId,
                                         String composeWordType) {
        super("composeWord", id, lessonId);
        mComposeWordType = composeWordType;
    }

    /**
     * Reads the word type only after everything the superclass constructor reads, matching
     * writeToParcel, which writes it after the superclass output.
     */
    protected ComposeNonEnglishWordExercise(Parcel source) {
        super(source);
        mComposeWordType = source.readString();
    }

    public String getComposeWordType() {
        return mComposeWordType;
    }

    /**
     * Overrides writeToParcel rather than writeChildData, so the word type always lands at the
     * very end of the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mComposeWordType);
    }

    private static final class ClassCreator
            implements Parcelable.Creator<ComposeNonEnglishWordExercise> {

        @Override
        public ComposeNonEnglishWordExercise createFromParcel(Parcel source) {
            return new ComposeNonEnglishWordExercise(source);
        }

        @Override
        public ComposeNonEnglishWordExercise[] newArray(int size) {
            return new ComposeNonEnglishWordExercise[size];
        }
    }
}
