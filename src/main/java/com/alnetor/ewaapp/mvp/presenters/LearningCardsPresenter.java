/*
 * Card learning presenter that reuses the word loading of BaseLearningPresenter. It plays a word's
 * pronunciation when its card is selected, and tells the view the screen is finished when the user
 * marks the words as learned.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class LearningCardsPresenter extends BaseLearningPresenter<LearningCardsMvp.View> implements LearningCardsMvp.Presenter {

    private PronunciationPlayerManager pronunciationPlayerManager;

    public LearningCardsPresenter(ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor, FieldsHelper fieldsHelper, QdslHelper qdslHelper, PronunciationPlayerManager pronunciationPlayerManager, UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
        this.pronunciationPlayerManager = pronunciationPlayerManager;
    }

    @Override
    public void onWordSelected(WordViewModel item) {
        // Plays on every selection; unlike ChooseWordStatePresenter, there is no play-once guard.
        pronunciationPlayerManager.play(item.getAudio());
    }

    @Override
    public void onLearnedClick() {
        // Only signals the view; no word status is changed here.
        getView().onScreenFinished();
    }
}
