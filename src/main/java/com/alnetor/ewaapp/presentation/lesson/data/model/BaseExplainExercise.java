package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;

/**
 * Base for the exercises shown in an explain section (explanation video and word cards).
 * SectionConverter groups consecutive exercises of this kind into one ExplainSection.
 */
public abstract class BaseExplainExercise extends Exercise {

    protected BaseExplainExercise(String type, String id, String lessonId) {
        super(type, id, lessonId);
    }

    protected BaseExplainExercise(Parcel in) {
        super(in);
    }
}
