/*
 * Holds a compose-phrase exercise that also carries a video and a text-area flag, filled from the
 * lesson's media and answers data. Its parcel layout is the base exercise fields, then the compose
 * base's extra blocks, then the video and the flag, and the Parcel constructor must read them back
 * in that same order.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.VideoItem;

public final class ComposePhraseByVideoExercise extends ComposeTypeExercise {

    private VideoItem mVideoItem;
    /**
     * False unless the answers data sets its text-area value to true; it also stays false when the
     * content item has no answers item, because setAnswersItem is then never called.
     */
    private boolean mTextArea;
    public static final ClassCreator CREATOR = new ComposePhraseByVideoExercise.ClassCreator();

    public ComposePhraseByVideoExercise(String exId, String lessonId) {
        super(ExerciseTypes.COMPOSE_PHRASE_BY_VIDEO, exId, lessonId);
    }

    protected ComposePhraseByVideoExercise(Parcel in) {
        super(in);
        mVideoItem = in.readParcelable(VideoItem.class.getClassLoader());
        // The flag travels as one byte, written as 1 for true and 0 for false by writeChildData.
        mTextArea = in.readByte() != 0;
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // Calling super first puts the extra blocks ahead of the video in the parcel, which the
        // Parcel constructor relies on when it reads them after super(in).
        super.writeChildData(dest, flags);
        dest.writeParcelable(mVideoItem, flags);
        dest.writeByte((byte) (mTextArea ? 1 : 0));
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mVideoItem = mediaItem.getVideo();
    }

    @Override
    protected void setAnswersItem(AnswersItem answersItem) {
        super.setAnswersItem(answersItem);
        Boolean bool = answersItem.getTextArea();
        mTextArea = bool != null && bool;
    }

    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    public boolean isTextArea() {
        return mTextArea;
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposePhraseByVideoExercise> {
        ClassCreator() {
        }

        public ComposePhraseByVideoExercise createFromParcel(Parcel in) {
            return new ComposePhraseByVideoExercise(in);
        }

        public ComposePhraseByVideoExercise[] newArray(int size) {
            return new ComposePhraseByVideoExercise[size];
        }
    }
}
