/*
 * Shared base for lesson exercises: holds identity (type, id, lesson id), progress (fails count,
 * completed flag), text, hint, correct answer, voice map and difficulty. Subclasses are filled
 * through setMediaItem and setContentItem, overriding them and calling super, and setContentItem
 * forwards the answers item to setAnswersItem when present. writeToParcel writes the base fields
 * in a fixed order and then calls writeChildData, so each subclass's Parcel constructor must call
 * super(in) first and then read its own fields in the order it writes them. Equality uses only the
 * runtime class, the type and the id.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Base class for any lesson exercise
 */
public abstract class Exercise implements Parcelable {
    /**
     * Type and id are final and, with the runtime class, decide equals and hashCode, so two
     * instances of the same exercise compare equal even when their progress differs.
     */
    private final String mType;
    private final String mId;
    private int mFailsCount;
    private boolean mIsCompleted;

    private String mText;
    private String mHint;
    private String mCorrect;
    /**
     * Null until setMediaItem runs, or after unparceling a map that was empty; setMediaItem turns
     * a missing voice map into an empty one.
     */
    private Map<String, String> mVoicesMap;
    private int difficulty;
    private final String lessonId;

    protected Exercise(String type, String id, String lessonId) {
        mId = id;
        mType = type;
        mFailsCount = 0;
        this.lessonId = lessonId;
    }

    protected Exercise(Parcel in) {
        mType = in.readString();
        mId = in.readString();
        mFailsCount = in.readInt();
        mIsCompleted = in.readByte() != 0;
        mText = in.readString();
        mHint = in.readString();
        mCorrect = in.readString();
        // The count is followed by that many key and value string pairs; a count of zero leaves
        // the map null rather than empty.
        int voicesSize = in.readInt();
        if (voicesSize > 0) {
            mVoicesMap = new HashMap<>();
            for (int i = 0; i < voicesSize; i++) {
                String key = in.readString();
                String value = in.readString();
                mVoicesMap.put(key, value);
            }
        }
        difficulty = in.readInt();
        lessonId = in.readString();
    }

    /**
     * Hook for subclass fields, called last by writeToParcel; the base writes nothing here.
     */
    protected void writeChildData(Parcel dest, int flags) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mId);
        dest.writeInt(mFailsCount);
        dest.writeByte((byte) (mIsCompleted ? 1 : 0));
        dest.writeString(mText);
        dest.writeString(mHint);
        dest.writeString(mCorrect);
        int voicesSize = 0;
        // A null or empty map is written as count zero, with no entries after it.
        if (mVoicesMap != null && mVoicesMap.size() > 0) {
            voicesSize = mVoicesMap.size();
        }
        dest.writeInt(voicesSize);
        if (voicesSize > 0) {
            for (Map.Entry<String, String> entry : mVoicesMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeInt(difficulty);
        dest.writeString(lessonId);
        // Subclass data goes last, after lessonId, matching Parcel constructors that call
        // super(in) before reading their own fields.
        writeChildData(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getType() {
        return mType;
    }

    /**
     * Sets media items
     */
    public void setMediaItem(MediaItem mediaItem) {
        mVoicesMap = (mediaItem.getVoice() == null) ? Collections.emptyMap() : mediaItem.getVoice();
    }

    /**
     * Sets content item
     */
    public void setContentItem(ContentItem contentItem) {
        mText = contentItem.getText();
        mHint = contentItem.getHint();
        AnswersItem answersItem = contentItem.getAnswers();
        // Without answers, mCorrect keeps its previous value and subclass answer fields stay
        // unset.
        if (answersItem != null)
            setAnswersItem(answersItem);
    }

    protected void setAnswersItem(AnswersItem answersItem) {
        mCorrect = answersItem.getCorrect();
    }

    public final int getDifficulty() {
        return difficulty;
    }

    public final void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public final String getId() {
        return mId;
    }

    public final Map<String, String> getVoicesMap() {
        return mVoicesMap;
    }

    public final int getFailsCount() {
        return mFailsCount;
    }

    public final String getText() {
        return mText;
    }

    public final String getHint() {
        return mHint;
    }

    public final String getCorrect() {
        return mCorrect;
    }

    public final String getLessonId() {
        return lessonId;
    }

    public final boolean isCompleted() {
        return mIsCompleted;
    }

    /**
     * There is no method that clears this flag; ExerciseSection skips exercises once it is set.
     */
    public final void complete() {
        mIsCompleted = true;
    }

    /**
     * Increments the fails count
     */
    public void onIncorrectAnswerChosen() {
        incrementFailsCount();
    }

    protected final void incrementFailsCount() {
        mFailsCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Exercise exercise = (Exercise) o;
        return Objects.equals(mType, exercise.mType) &&
                Objects.equals(mId, exercise.mId);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, using 0 for null and the usual multiplier of 31.
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Exercise{" +
                "mType='" + mType + '\'' +
                ", mId='" + mId + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", mFailsCount=" + mFailsCount +
                ", mIsCompleted=" + mIsCompleted +
                ", mText='" + mText + '\'' +
                ", mHint='" + mHint + '\'' +
                ", mCorrect='" + mCorrect + '\'' +
                '}';
    }
}
