/*
 * A "listenWord" exercise that keeps its own copy of the extra blocks string from its ContentItem.
 * On the normal path setContentItem fills it. The Parcel constructor restores it after the base
 * Exercise fields, matching writeChildData, which writes only this string.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;

public final class ListenWordExercise extends Exercise {

    private String mExtraBlocks;

    public ListenWordExercise(String id, String lessonId) {
        super("listenWord", id, lessonId);
    }

    ListenWordExercise(Parcel source) {
        super(source);
        mExtraBlocks = source.readString();
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        dest.writeString(mExtraBlocks);
    }

    @Override
    public void setContentItem(ContentItem referenceContentItem) {
        super.setContentItem(referenceContentItem);
        // Runs after the base setter so both copies stay in step; referenceContentItem must be
        // non-null here, since getExtraBlocks is called on it.
        mExtraBlocks = referenceContentItem.getExtraBlocks();
    }

    public String getExtraBlocks() {
        return mExtraBlocks;
    }

    public static final ClassCreator CREATOR = new ClassCreator();

    private static final class ClassCreator implements Parcelable.Creator<ListenWordExercise> {
        @Override
        public ListenWordExercise createFromParcel(Parcel source) {
            return new ListenWordExercise(source);
        }

        @Override
        public ListenWordExercise[] newArray(int size) {
            return new ListenWordExercise[size];
        }
    }
}
