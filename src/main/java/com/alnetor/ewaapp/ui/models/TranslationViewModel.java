/*
 * Carries one word for a translation exercise: the origin text, a separate origin string for
 * text-to-speech, transcription, audio and a list of candidate meanings, each marked correct or
 * not. It also holds display options for image and transcription and the learner's learned and
 * error flags. Equality and hashing rest on the id alone.
 */
package com.alnetor.ewaapp.ui.models;

import java.util.ArrayList;
import java.util.List;

public class TranslationViewModel {

    private String mId;
    private String mOrigin;
    private String mOriginTTS;
    private String mTranscription;
    private String mAudio;
    private List<MeaningViewModel> mMeanings;
    private boolean mLearned;
    private boolean mErrors;
    private boolean mShowImage;
    private boolean mShowTranscription;

    public TranslationViewModel(String id, String origin, String originTTS, String transcription, String audio, List<MeaningViewModel> meanings, boolean showImage, boolean showTranscription) {
        mId = id;
        mOrigin = origin;
        mOriginTTS = originTTS;
        mTranscription = transcription;
        mAudio = audio;
        mMeanings = meanings;
        mShowImage = showImage;
        mShowTranscription = showTranscription;
    }

    /**
     * The copy gets its own meanings list, so adding or removing meanings leaves the source
     * intact, but the MeaningViewModel objects themselves are shared. learned, errors, showImage
     * and showTranscription are not copied and start as false.
     */
    public TranslationViewModel(TranslationViewModel translationViewModel) {
        mId = translationViewModel.getId();
        mOrigin = translationViewModel.getOrigin();
        mOriginTTS = translationViewModel.getOriginTTS();
        mTranscription = translationViewModel.getTranscription();
        mAudio = translationViewModel.getAudio();
        mMeanings = new ArrayList<>(translationViewModel.getMeanings());
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getOriginTTS() {
        return mOriginTTS;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public String getAudio() {
        return mAudio;
    }

    public List<MeaningViewModel> getMeanings() {
        return mMeanings;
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

    public boolean isShowImage() {
        return mShowImage;
    }

    public boolean isShowTranscription() {
        return mShowTranscription;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same id are equal whatever their flags or meanings, matching
        // hashCode below.
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        TranslationViewModel that = (TranslationViewModel) o;
        return mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }
}
