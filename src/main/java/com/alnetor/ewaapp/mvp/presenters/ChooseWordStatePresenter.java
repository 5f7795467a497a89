/*
 * Presents a single word card on which the user marks the word as learning or known. setData
 * stores the word, enables it, prepares its audio and draws the card. onResume redraws the card
 * and, when autoplay was requested, plays the pronunciation once for the life of the presenter.
 * Marking updates the word's status in place and sends the previous status to the view; when the
 * view reports that its animation has finished, the presenter closes it.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class ChooseWordStatePresenter extends BasePresenter<ChooseWordStateMvp.View> implements ChooseWordStateMvp.Presenter {
    private WordViewModel word;
    private boolean autoplayPronunciation;
    private PronunciationPlayerManager pronunciationPlayerManager;
    /**
     * Set after the first autoplay, so later resumes do not play the audio again.
     */
    private boolean isPronunciationPlayed;

    public ChooseWordStatePresenter(ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor, FieldsHelper fieldsHelper, QdslHelper qdslHelper, PronunciationPlayerManager pronunciationPlayerManager, UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
        this.pronunciationPlayerManager = pronunciationPlayerManager;
    }

    @Override
    public void onWordStateChangingAnimationFinished(){
        getView().close();
    }

    @Override
    public void setData(WordViewModel wordViewModel, boolean autoplayPronunciation) {
        this.autoplayPronunciation = autoplayPronunciation;
        word = wordViewModel;
        // The card is shown enabled whatever state the word arrives in.
        word.setEnabled(true);
        // Audio is only prepared here; playback happens in onResume.
        pronunciationPlayerManager.prepare(word.getAudio());
        getView().setupWordCard(word);
    }

    @Override
    public void onWordMarkedAsLearning() {
        updateWordState("learning");
    }

    @Override
    public void onWordMarkedAsKnown() {
        updateWordState("known");
    }

    @Override
    public void onViewCreated() {
        // Needs setData to have run first, since word is used here without a null check.
        getView().setupWordCard(word);
    }

    @Override
    public void onResume() {
        // Before setData there is no word, and nothing happens.
        if(word != null) {
            getView().setupWordCard(word);
            if(autoplayPronunciation && !isPronunciationPlayed) {
                pronunciationPlayerManager.play(word.getAudio());
                isPronunciationPlayed = true;
            }
        }
    }

    private void updateWordState(String status) {
        // A null or empty status counts as "regular": a new word marked known reports "regular" as
        // its previous status and now has "known".
        String previousStatus = TextUtils.isEmpty(word.getStatus()) ? "regular" : word.getStatus();
        // The word object is changed in place, so any holder of the same instance sees the new
        // status.
        word.setStatus(status);
        getView().notifyWordStateChanged(word, previousStatus);
    }
}
