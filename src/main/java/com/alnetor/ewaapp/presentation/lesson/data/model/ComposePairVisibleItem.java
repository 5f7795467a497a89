package com.alnetor.ewaapp.presentation.lesson.data.model;

/**
 * A word shown in one column of a pairs exercise. Items of a pair share the id; position is the
 * index in its column.
 */
public final class ComposePairVisibleItem {

    private final String mId;
    private final String mText;
    private final int mPosition;
    private final boolean mLeft;
    @ComposePairItemState
    private int mState;
    private final String mVoiceUrl;

    public ComposePairVisibleItem(String id, String text, int position, boolean left,
                                  @ComposePairItemState int state, String voiceUrl) {
        mId = id;
        mText = text;
        mPosition = position;
        mLeft = left;
        mState = state;
        mVoiceUrl = voiceUrl;
    }

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean getLeft() {
        return mLeft;
    }

    @ComposePairItemState
    public int getState() {
        return mState;
    }

    public void setState(@ComposePairItemState int state) {
        mState = state;
    }

    public String getVoiceUrl() {
        return mVoiceUrl;
    }
}
