/*
 * Carries one word of a pairs exercise as a Parcelable: four strings set once in the constructor
 * and written to a Parcel and read back in a fixed order (id, origin, translation, audio url).
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One word of a pairs exercise: its origin, its translation and its audio.
 */
public final class ComposePairUiModel implements Parcelable {

    public static final Creator<ComposePairUiModel> CREATOR = new Creator<ComposePairUiModel>() {
        @Override
        public ComposePairUiModel createFromParcel(Parcel in) {
            // Reads the strings in the same order writeToParcel writes them. Changing only one of
            // the two orders would put values in the wrong fields, for example the origin in place
            // of the id.
            return new ComposePairUiModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ComposePairUiModel[] newArray(int size) {
            return new ComposePairUiModel[size];
        }
    };

    private final String mId;
    private final String mOrigin;
    private final String mTranslation;
    private final String mAudioUrl;

    public ComposePairUiModel(String id, String origin, String translation, String audioUrl) {
        mId = id;
        mOrigin = origin;
        mTranslation = translation;
        mAudioUrl = audioUrl;
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getTranslation() {
        return mTranslation;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string passes through writeString and readString as null, so a missing
        // translation or audio url comes back null.
        dest.writeString(mId);
        dest.writeString(mOrigin);
        dest.writeString(mTranslation);
        dest.writeString(mAudioUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
