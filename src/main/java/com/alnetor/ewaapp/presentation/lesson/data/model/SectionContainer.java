/*
 * Keeps a lesson's sections together with a cursor that hasNext and next move forward one section
 * at a time, and counts the exercises across all sections. The cursor and the list travel together
 * through a Parcel, so a restored container carries on from the section it had reached.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a lesson and a cursor over them. The cursor holds the index of the section
 * handed out last; -1 means none yet, so next() starts at the first section.
 */
public final class SectionContainer implements Parcelable {

    public static final Creator<SectionContainer> CREATOR = new Creator<SectionContainer>() {
        @Override
        public SectionContainer createFromParcel(Parcel in) {
            // Reads the cursor before the list, the same order writeToParcel writes them.
            int position = in.readInt();
            List<Section> sections = new ArrayList<>();
            in.readList(sections, Section.class.getClassLoader());
            return new SectionContainer(position, sections);
        }

        @Override
        public SectionContainer[] newArray(int size) {
            return new SectionContainer[size];
        }
    };

    private final List<Section> mSections;
    private int mCurrentPosition;

    public SectionContainer(int currentPosition, List<Section> sections) {
        mCurrentPosition = currentPosition;
        mSections = sections;
    }

    public List<Section> getSections() {
        return mSections;
    }

    /**
     * True while a section lies past the cursor. With 3 sections, a cursor at -1 or 1 gives true
     * and a cursor at 2 gives false. With no sections and the cursor at -1, the check -1 < -1 is
     * false.
     */
    public boolean hasNext() {
        return mCurrentPosition < mSections.size() - 1;
    }

    public Section next() {
        // Moves the cursor first and then reads, so from -1 the first call returns section 0.
        // Calling it when hasNext is false runs past the end, and List.get throws
        // IndexOutOfBoundsException.
        return mSections.get(++mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Exercises of all sections together.
     */
    public int getExercisesCount() {
        // Adds up the sizes of every section's exercise list; for example, sizes 2, 0 and 3 give
        // 5. An empty container gives 0, which makes sectionsHaveExercises false.
        int count = 0;
        for (Section section : mSections) {
            count += section.getExercises().size();
        }
        return count;
    }

    public boolean sectionsHaveExercises() {
        return getExercisesCount() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCurrentPosition);
        dest.writeList(mSections);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
