/*
 * A choice exercise tagged "chooseByVideo" that also keeps the video from its media item. Its
 * parcel form is the inherited choice data followed by that video. CREATOR rebuilds instances from
 * a parcel.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.VideoItem;

public final class ChooseByVideoExercise
        extends ChooseTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    private VideoItem mVideoItem;

    public ChooseByVideoExercise(String id,
                                 String lessonId) {
        super("chooseByVideo", id, lessonId);
    }

    /**
     * Reads in the same order writeChildData writes: inherited data first, then the video, so
     * these two methods must change together.
     */
    protected ChooseByVideoExercise(Parcel source) {
        super(source);
        mVideoItem = source.readParcelable(VideoItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // The superclass output has to come first to match the read order in the parcel
        // constructor.
        super.writeChildData(dest, flags);
        dest.writeParcelable(mVideoItem, flags);
    }

    /**
     * Replaces any stored video with the media item's video; mediaItem must not be null, since its
     * getter is called here.
     */
    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mVideoItem = mediaItem.getVideo();
    }

    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    private static final class ClassCreator
            implements Parcelable.Creator<ChooseByVideoExercise> {

        @Override
        public ChooseByVideoExercise createFromParcel(Parcel source) {
            return new ChooseByVideoExercise(source);
        }

        @Override
        public ChooseByVideoExercise[] newArray(int size) {
            return new ChooseByVideoExercise[size];
        }
    }
}
