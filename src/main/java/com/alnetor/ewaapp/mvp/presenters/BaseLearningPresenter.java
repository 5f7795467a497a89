/*
 * Shared presenter logic for learning screens. It loads a word list, rejects it if it holds fewer
 * words than the set size stored in the database, keeps it in mWords and hands it to the view.
 * processMaterial loads from a material and falls back to locally stored words on failure.
 * processWords uses the passed list or fetches a shuffled one, first refreshing learning words
 * unless the session comes from a tutor. Both run on the io scheduler and report on the main
 * thread; call setIsFromTutor before processWords for it to take effect.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class BaseLearningPresenter<V extends LearningMvp.View> extends BasePresenter<V> implements LearningMvp.Presenter<V> {

    /**
     * Words of the current session; cleared and refilled on every load, and returned directly by
     * getWords.
     */
    protected List<WordViewModel> mWords = new ArrayList<>();
    /**
     * When true, processWords skips refreshing learning words through the interactor.
     */
    private boolean mFromTutor;

    public BaseLearningPresenter(ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor, FieldsHelper fieldsHelper, QdslHelper qdslHelper, UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
    }

    @Override
    public void setIsFromTutor(boolean isFromTutor) {
        mFromTutor = isFromTutor;
    }

    @Override
    public void processMaterial(String materialId, String materialType) {
        Timber.d("processMaterial materialId: %s, type: %s", materialId, materialType);
        // Only the error path below calls dismissProgress.
        getView().showProgress();
        // Material words are requested as not repeated and arrive shuffled. Any error switches to
        // the locally stored learning words of the same material, and those are not shuffled.
        getWordsSingle(materialId, materialType, false)
                .onErrorResumeNext(e -> dictionaryInteractor.getLearningWordsFromDbSingle(materialId, false)
                        .map(words -> {
                            List<WordViewModel> wordViewModels = new ArrayList<>(words);
                            Timber.d("dbWords: %s", wordViewModels);
                            return wordViewModels;
                        }))
                .flatMap(words -> {
                    // The list is replaced before the size check, so a load rejected as too short
                    // still leaves its words here.
                    mWords.clear();
                    mWords.addAll(words);
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                    // Minimum words for one learning set: e.g. 3 loaded words against a set count
                    // of 5 end in showError with "Not enough words to start learning".
                    int wordSetCount = dbProvider.getSetCount();
                    // The provider is closed right after the single read.
                    dbProvider.close();
                    if (mWords.size() < wordSetCount) {
                        Timber.d("mWords.size() < setCount: %s, %s", mWords.size(), wordSetCount);
                        return Single.error(new IllegalArgumentException("Not enough words to start learning"));
                    }
                    return Single.just(mWords);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        words -> {
                            getView().showWords(words);
                            getView().showData();
                        },
                        e -> {
                            getView().showError(e);
                            getView().dismissProgress();
                        }
                );
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean isRepeated) {
        Timber.d("processWords models: %s, repeat: %s", words, isRepeated);
        // An empty list means words must be fetched, so progress is shown only then; a non-empty
        // list is used as given.
        if (words.isEmpty()) {
            getView().showProgress();
        }
        (mFromTutor ?
                (words.isEmpty() ? getWordsSingle(isRepeated) : Single.just(words))
                : (dictionaryInteractor.updateLearningWordsCompletable(isRepeated)
                .andThen(Single.defer(() -> words.isEmpty() ? getWordsSingle(isRepeated) : Single.just(words)))
                .onErrorResumeNext(e -> words.isEmpty() ? getWordsSingle(isRepeated) : Single.just(words)))
        )
                .flatMap(result -> {
                    mWords.clear();
                    mWords.addAll(result);
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                    int wordSetCount = dbProvider.getSetCount();
                    dbProvider.close();
                    // Same minimum set size check as in processMaterial.
                    if (mWords.size() < wordSetCount) {
                        return Single.error(new IllegalArgumentException("Not enough words to start learning"));
                    }
                    return Single.just(mWords);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resWords -> {
                            getView().showWords(resWords);
                            getView().showData();
                        },
                        e -> {
                            getView().showError(e);
                            getView().dismissProgress();
                        }
                );
    }

    /**
     * Fetches words with no material id or type, in the given repeat mode, and returns them as a
     * new shuffled list.
     */
    protected Single<List<WordViewModel>> getWordsSingle(boolean isRepeated) {
        return dictionaryInteractor.getWordsForLearningSingle(null, null, isRepeated)
                .flatMap(words ->
                        Single.fromCallable(() -> {
                            // Shuffles a copy, so the interactor's collection keeps its order.
                            List<WordViewModel> viewModels = new ArrayList<>(words);
                            Collections.shuffle(viewModels);
                            return viewModels;
                        }));
    }

    /**
     * Same as the overload above, but limited to the given material.
     */
    protected Single<List<WordViewModel>> getWordsSingle(String materialId, String materialType, boolean isRepeated) {
        return dictionaryInteractor.getWordsForLearningSingle(materialId, materialType, isRepeated)
                .flatMap(words ->
                        Single.fromCallable(() -> {
                            List<WordViewModel> viewModels = new ArrayList<>(words);
                            Collections.shuffle(viewModels);
                            return viewModels;
                        }));
    }

    @Override
    public Collection<WordViewModel> getWords() {
        // Hands out the internal list itself, so callers see later reloads and any change they
        // make reaches the presenter.
        return mWords;
    }

    @Override
    public void onCloseClicked(boolean isRepeated) {
        // isRepeated is not used; the view is only asked to close.
        getView().closeScreen();
    }
}
