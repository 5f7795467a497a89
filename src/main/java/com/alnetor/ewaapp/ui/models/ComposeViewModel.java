/*
 * Observable state of one word in a compose exercise: the word's id, origin, transcription, audio
 * and meanings, plus the learner's progress flags and the word being composed. Changes the view
 * must react to go through ObservableModel.notifyChange with one of the WHAT_ codes. That lets
 * observers tell a word update from a request to reveal the transcription.
 */
package com.alnetor.ewaapp.ui.models;

import java.util.List;

public class ComposeViewModel extends ObservableModel {

    public static final int WHAT_UPDATE_WORD = 0;
    public static final int WHAT_SHOW_TRANSCRIPTION = 1;

    private String mId;
    private String mOrigin;
    private String mTranscription;
    private String mAudio;
    private List<String> mMeaning;
    private boolean mLearned;
    private boolean mErrors;
    private String mComposeWord;

    public ComposeViewModel(String id, String origin, String transcription, String audio, List<String> meaning) {
        mId = id;
        mOrigin = origin;
        mTranscription = transcription;
        mAudio = audio;
        mMeaning = meaning;
    }

    /**
     * Copies only the word data: learned, errors and the compose word start as false, false and
     * null. The meaning list is the same list object as the source's, not a copy.
     */
    public ComposeViewModel(ComposeViewModel composeViewModel) {
        mId = composeViewModel.getId();
        mOrigin = composeViewModel.getOrigin();
        mTranscription = composeViewModel.getTranscription();
        mAudio = composeViewModel.getAudio();
        mMeaning = composeViewModel.getMeaning();
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public String getAudio() {
        return mAudio;
    }

    public List<String> getMeaning() {
        return mMeaning;
    }

    public boolean isLearned() {
        return mLearned;
    }

    public void setLearned(boolean learned) {
        mLearned = learned;
    }

    public boolean hasErrors() {
        return mErrors;
    }

    public void setHasErrors(boolean hasErrors) {
        mErrors = hasErrors;
    }

    /**
     * Changes no state and only signals observers with WHAT_SHOW_TRANSCRIPTION.
     */
    public void showTranscription() {
        notifyChange(WHAT_SHOW_TRANSCRIPTION);
    }

    public String getComposeWord() {
        return mComposeWord;
    }

    public void setComposeWord(String composeWord) {
        // The field is set before notifying, so observers that call getComposeWord see the new
        // value.
        this.mComposeWord = composeWord;
        notifyChange(WHAT_UPDATE_WORD);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        ComposeViewModel that = (ComposeViewModel) o;
        return mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }
}
