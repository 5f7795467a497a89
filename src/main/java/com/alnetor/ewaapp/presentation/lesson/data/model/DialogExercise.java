/*
 * Dialog exercise holding avatars from the media item and a list of messages from the content
 * item. Both are appended to the parcel after the base fields, avatars first, and the Parcel
 * constructor reads them back in that order.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.AvatarsItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MessageItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class DialogExercise extends Exercise {

    private AvatarsItem mAvatarsItem;
    private List<MessageItem> mMessages;

    public static final ClassCreator CREATOR = new ClassCreator();

    public DialogExercise(String exId, String lessonId) {
        super(ExerciseTypes.DIALOG, exId, lessonId);
    }

    DialogExercise(Parcel in) {
        super(in);

        // A NullPointerException while reading the avatars is logged and swallowed, leaving
        // mAvatarsItem null while the rest of the parcel is still read.
        try {
            mAvatarsItem = in.readParcelable(AvatarsItem.class.getClassLoader());
        } catch (NullPointerException e) {
            Timber.e(e, "Failed create DialogExercise from parcel");
        }
        // A new list is created here because readList adds into the list it is given rather than
        // returning one.
        mMessages = new ArrayList<>();
        in.readList(mMessages, MessageItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        dest.writeParcelable(mAvatarsItem, flags);
        dest.writeList(mMessages);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mAvatarsItem = mediaItem.getAvatars();
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        // Stores the content item's list reference as it is, replacing any earlier messages.
        mMessages = contentItem.getMessages();
    }

    public AvatarsItem getAvatarsItem() {
        return mAvatarsItem;
    }

    public List<MessageItem> getMessages() {
        return mMessages;
    }

    @Override
    public void onIncorrectAnswerChosen() {
        incrementFailsCount();
    }

    private static final class ClassCreator implements Parcelable.Creator<DialogExercise> {
        ClassCreator() {
        }

        public DialogExercise createFromParcel(Parcel in) {
            return new DialogExercise(in);
        }

        public DialogExercise[] newArray(int size) {
            return new DialogExercise[size];
        }
    }
}
