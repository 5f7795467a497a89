/*
 * An exercise of type "explainWord" that adds one WordItem to the fields kept by
 * BaseExplainExercise. The item is set after construction and carried through parcelling. The
 * Parcel constructor reads the base fields first and then the item, so writeChildData must write
 * only the item, and in that position.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.WordItem;

public final class ExplainWordExercise extends BaseExplainExercise {

    private WordItem mWordItem;

    public ExplainWordExercise(String id, String lessonId) {
        super("explainWord", id, lessonId);
    }

    ExplainWordExercise(Parcel source) {
        super(source);
        mWordItem = source.readParcelable(WordItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // May be null if setWordItem was never called; writeParcelable records a null, which
        // readParcelable restores as null.
        dest.writeParcelable(mWordItem, flags);
    }

    public void setWordItem(WordItem wordItem) {
        mWordItem = wordItem;
    }

    public WordItem getWordItem() {
        return mWordItem;
    }

    public static final ClassCreator CREATOR = new ClassCreator();

    private static final class ClassCreator implements Parcelable.Creator<ExplainWordExercise> {
        @Override
        public ExplainWordExercise createFromParcel(Parcel source) {
            return new ExplainWordExercise(source);
        }

        @Override
        public ExplainWordExercise[] newArray(int size) {
            return new ExplainWordExercise[size];
        }
    }
}
