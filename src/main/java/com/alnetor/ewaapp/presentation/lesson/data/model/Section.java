/*
 * Base for lesson sections: holds a type string, an ordered list of exercises and a cursor into
 * that list. Callers step through exercises with hasNext and next, and next advances the cursor.
 * The cursor can be saved and restored with its getter and setter. Subclasses fix the type and
 * supply the Parcel CREATOR, while writeToParcel and the Parcel constructor keep type, list and
 * cursor in the same order.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class Section implements Parcelable {

    @SectionType private final String mType;
    private List<Exercise> mExercises = new ArrayList<>();
    /**
     * Index of the exercise that next will return; it is 0 on a new section.
     */
    private int mCurrentPosition;

    protected Section(@SectionType String type) {
        mType = type;
        mCurrentPosition = 0;
    }

    protected Section(Parcel in) {
        mType = in.readString();
        mExercises = new ArrayList<>();
        in.readList(mExercises, getClass().getClassLoader());
        mCurrentPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeList(mExercises);
        dest.writeInt(mCurrentPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final String EXERCISE_SECTION = "exercise";
    public static final String EXPLAIN_SECTION = "explain";
    public static final String DIALOG_SECTION = "dialog";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SectionType {
    }

    public List<Exercise> getExercises() {
        return mExercises;
    }

    public String getType() {
        return mType;
    }

    public void setExercises(List<Exercise> exercises) {
        // A null list becomes an empty list, so getExercises stays non-null after this call.
        mExercises = exercises == null ? new ArrayList<>() : exercises;
    }

    public boolean hasNext() {
        // True while the cursor is below the list size; a cursor set to the size or beyond ends
        // iteration, e.g. 3 exercises with cursor 3 gives false.
        return mCurrentPosition < getExercises().size();
    }

    public Exercise next() {
        // Returns the exercise at the cursor, then moves the cursor on; calling this when hasNext
        // is false makes List.get throw.
        return getExercises().get(mCurrentPosition++);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Section section = (Section) o;
        return (mType != null ? mType.equals(section.mType) : section.mType == null)
                && (mExercises != null ? mExercises.equals(section.mExercises) : section.mExercises == null);
    }

    @Override
    public int hashCode() {
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mExercises != null ? mExercises.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Section{" +
                "mType='" + mType + '\'' +
                ", mExercises=" + mExercises +
                ", mCurrentPosition=" + mCurrentPosition +
                '}';
    }
}
