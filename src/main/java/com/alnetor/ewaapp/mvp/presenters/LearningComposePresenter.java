/*
 * Prepares words for the compose exercise. processWords either takes the words it is given or,
 * when the list is empty, fetches them through the inherited getWordsSingle. It stores them in the
 * inherited mWords, turns each one into a ComposeViewModel and hands the result to the view on the
 * main thread. Errors from fetching or building go to showError.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;
import com.alnetor.ewaapp.ui.models.ComposeViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LearningComposePresenter extends BaseLearningPresenter<LearningComposeMvp.View> implements LearningComposeMvp.Presenter {
    /**
     * Rebuilt from scratch on every processWords call. The presenter passes this same list
     * instance to showComposeWords, not a copy.
     */
    private List<ComposeViewModel> mComposeWords = new ArrayList<>();

    public LearningComposePresenter(ApiClient apiClient,
                                    PreferencesManager preferencesManager,
                                    DbProviderFactory dbProviderFactory,
                                    DictionaryInteractor dictionaryInteractor,
                                    FieldsHelper fieldsHelper,
                                    QdslHelper qdslHelper,
                                    UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean repeat) {
        // An empty list means "load for me": the words are fetched according to repeat. A
        // non-empty list is used as given, so the repeat flag is then ignored. For example,
        // passing three words shows exactly those three.
        Single<List<WordViewModel>> wordsSingle = words.isEmpty() ? getWordsSingle(repeat) : Single.just(words);
        wordsSingle
                .flatMap(wordViewModels -> Single.fromCallable(() -> {
                    // Both lists are cleared before refilling, so calling processWords again
                    // replaces the previous words instead of appending to them.
                    mWords.clear();
                    mWords.addAll(wordViewModels);
                    mComposeWords.clear();

                    // One ComposeViewModel per word, in the same order as mWords. Each copies only
                    // id, origin, transcription, audio and meaning.
                    for (WordViewModel wordViewModel : mWords) {
                        mComposeWords.add(new ComposeViewModel(wordViewModel.getId(), wordViewModel.getOrigin(),
                                wordViewModel.getTranscription(), wordViewModel.getAudio(), wordViewModel.getMeaning()));
                    }
                    return mComposeWords;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    composeWords -> getView().showComposeWords(composeWords),
                    e -> getView().showError(e)
                );
    }

    @Override
    public void onLearningCompleted() {
        // Completing the exercise only tells the view to finish; nothing is saved here.
        getView().onScreenFinished();
    }
}
