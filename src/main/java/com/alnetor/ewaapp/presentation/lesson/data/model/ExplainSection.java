/*
 * An explain-type lesson section. Both constructors only hand data to Section: one sets the type
 * to EXPLAIN_SECTION, and the other restores every field from a Parcel. CREATOR rebuilds instances
 * through that Parcel constructor.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Defines an explain section of a lesson.
 */
public final class ExplainSection extends Section {

    public ExplainSection() {
        super(EXPLAIN_SECTION);
    }

    ExplainSection(Parcel in) {
        super(in);
    }

    public static final ClassCreator CREATOR = new ClassCreator();

    private static final class ClassCreator implements Parcelable.Creator<Section> {
        @Override
        public ExplainSection createFromParcel(Parcel in) {

            return new ExplainSection(in);
        }

        @Override
        public ExplainSection[] newArray(int size) {

            return new ExplainSection[size];
        }
    }
}
