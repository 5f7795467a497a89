/*
 * Section of kind "exercise" that cycles through its exercises, skipping completed ones and
 * wrapping from the last back to the first, until all are completed. hasNext moves the shared
 * current position onto the next uncompleted exercise, and next returns the exercise there and
 * advances, so callers should call hasNext before each next.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExerciseSection extends Section {
    public static final ClassCreator CREATOR = new ClassCreator();

    public ExerciseSection(){
        super("exercise");
    }

    ExerciseSection(Parcel in) {
        super(in);
    }

    @Override
    public boolean hasNext() {
        // Example with three exercises where position 2 is completed and position 0 is not: the
        // loop wraps from 2 to 0 and returns true; with none uncompleted, including an empty list,
        // it returns false without moving.
        while (containsNotCompletedItem()) {
            if (!getExercises().get(getCurrentPosition()).isCompleted()) {
                return true;
            }
            incrementCurrentPosition();
        }
        return false;
    }

    @Override
    public Exercise next() {
        Exercise exercise = getExercises().get(getCurrentPosition());
        incrementCurrentPosition();
        return exercise;
    }

    public boolean isLastExerciseInSection() {
        // True only when exactly one exercise is not yet completed.
        return getNotCompletedItemsCount() == 1;
    }

    private boolean containsNotCompletedItem() {
        return getNotCompletedItemsCount() > 0;
    }

    private int getNotCompletedItemsCount() {
        int size = 0;
        for (Exercise exercise : getExercises()) {
            if (!exercise.isCompleted()) {
                size++;
            }
        }
        return size;
    }

    private void incrementCurrentPosition() {
        setCurrentPosition(
                getCurrentPosition() == getExercises().size() - 1 ?
                        0 : getCurrentPosition() + 1
        );
    }

    private static final class ClassCreator implements Parcelable.Creator<Section> {
        ClassCreator() {}

        @Override
        public ExerciseSection createFromParcel(Parcel in) {
            return new ExerciseSection(in);
        }

        @Override
        public ExerciseSection[] newArray(int size) {
            return new ExerciseSection[size];
        }
    }
}
