/*
 * Base for compose-phrase exercises: adds the extra-blocks string from the content item and stores
 * it in the parcel right after the shared exercise fields.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;

public abstract class ComposeTypeExercise extends Exercise {

    private String mExtraBlocks;

    protected ComposeTypeExercise(String type, String exId, String lessonId) {
        super(type, exId, lessonId);
    }

    public ComposeTypeExercise(Parcel in) {
        super(in);
        mExtraBlocks = in.readString();
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // Written first among child data, matching the readString right after super(in);
        // subclasses call this before writing their own fields.
        dest.writeString(mExtraBlocks);
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mExtraBlocks = contentItem.getExtraBlocks();
    }

    public String getExtraBlocks() {
        return mExtraBlocks;
    }
}
