/*
 * Explain-type exercise adding a video, a translation and a description to what
 * BaseExplainExercise holds. The video comes from the media item and the two strings from the
 * content item; in the parcel they follow whatever the base constructor reads, in the order video,
 * translation, description.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.VideoItem;

import javax.annotation.Nullable;

/**
 * Simple EXPLAIN type exercise, contains video item
 */
public final class ExplainExercise extends BaseExplainExercise {

    /**
     * Public Creator the platform finds by name; it builds instances through the package-private
     * Parcel constructor.
     */
    public static final ClassCreator CREATOR = new ClassCreator();

    private String mTranslation;
    private String mDescription;
    /**
     * Stays null if the media item has no video or setMediaItem was never called, hence the
     * nullable getter.
     */
    private VideoItem mVideoItem;

    public ExplainExercise(String id, String lessonId) {
        super(ExerciseTypes.EXPLAIN, id, lessonId);
    }

    ExplainExercise(Parcel source) {
        super(source);
        mVideoItem = source.readParcelable(VideoItem.class.getClassLoader());
        mTranslation = source.readString();
        mDescription = source.readString();
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // This order must stay in step with the reads after super(source) in the Parcel
        // constructor: video, translation, description.
        dest.writeParcelable(mVideoItem, flags);
        dest.writeString(mTranslation);
        dest.writeString(mDescription);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mVideoItem = mediaItem.getVideo();
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mTranslation = contentItem.getTranslation();
        mDescription = contentItem.getDescription();
    }

    @Nullable
    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    public String getTranslation() {
        return mTranslation;
    }

    public String getDescription() {
        return mDescription;
    }

    private static final class ClassCreator implements Parcelable.Creator<ExplainExercise> {
        ClassCreator() {
        }

        public ExplainExercise createFromParcel(Parcel in) {
            return new ExplainExercise(in);
        }

        public ExplainExercise[] newArray(int size) {
            return new ExplainExercise[size];
        }
    }
}
