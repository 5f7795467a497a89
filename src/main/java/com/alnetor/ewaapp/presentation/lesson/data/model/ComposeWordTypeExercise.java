/*
 * Base for compose-word exercises: every instance has the exercise type COMPOSE_WORD and keeps a
 * separate subtype string, simple or complex, plus the extra blocks from the content item. Both
 * strings are appended to the parcel after the base exercise fields, extra blocks first.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;

import androidx.annotation.StringDef;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ComposeWordTypeExercise extends Exercise {

    public static final String COMPOSE_WORD_SIMPLE_TYPE = "compose_word_simple_type";
    public static final String COMPOSE_WORD_COMPLEX_TYPE = "compose_word_complex_type";

    private String mExtraBlocks;
    /**
     * Set only through the constructor or the parcel; the annotation limits callers to the two
     * constants at compile time, and nothing checks the value at run time.
     */
    private String mComposeWordType;

    protected ComposeWordTypeExercise(String exId, String lessonId, @ComposeWordType String composeWordType) {
        super(ExerciseTypes.COMPOSE_WORD, exId, lessonId);
        mComposeWordType = composeWordType;
    }

    protected ComposeWordTypeExercise(Parcel in) {
        super(in);
        mExtraBlocks = in.readString();
        mComposeWordType = in.readString();
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // The write order, extra blocks then subtype, must match the reads in the Parcel
        // constructor.
        dest.writeString(mExtraBlocks);
        dest.writeString(mComposeWordType);
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mExtraBlocks = contentItem.getExtraBlocks();
    }

    public String getExtraBlocks() {
        return mExtraBlocks;
    }

    public String getComposeWordType() {
        return mComposeWordType;
    }

    @StringDef({COMPOSE_WORD_SIMPLE_TYPE, COMPOSE_WORD_COMPLEX_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComposeWordType {
    }
}
