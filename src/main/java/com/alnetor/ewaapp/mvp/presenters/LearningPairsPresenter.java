/*
 * Runs the pairs exercise in batches of at most five words. processWords loads the words, resets
 * the state and returns the first batch. Each onNextSet call takes the next batch until none is
 * left, then finishes the screen. Words move from the mWords queue into mLearningWords as they are
 * shown. The class declares its own mWords, which hides the field of the same name that the base
 * presenter uses.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LearningPairsPresenter extends BaseLearningPresenter<LearningPairsMvp.View> implements LearningPairsMvp.Presenter {
    /**
     * Queue of words not yet shown. getSet takes words from its front and removes them.
     */
    private List<WordViewModel> mWords = new ArrayList<>();
    /**
     * Every word shown so far in this session; it is also what getWords returns. Because it is a
     * HashSet, membership depends on how WordViewModel defines equals and hashCode.
     */
    private Set<WordViewModel> mLearningWords = new HashSet<>();

    public LearningPairsPresenter(ApiClient apiClient,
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
        Single<List<WordViewModel>> wordsSingle = words.isEmpty() ? getWordsSingle(repeat) : Single.just(words);
        wordsSingle
                .flatMap(wordViewModels -> Single.fromCallable(() -> {
                    mLearningWords.clear();
                    mWords.clear();
                    mWords.addAll(wordViewModels);
                    return getSet();
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    wordViewModels -> getView().showWords(wordViewModels),
                    e -> getView().showError(e)
                );
    }

    /**
     * Takes the first min(size, 5) queued words. Example with 6 words: the first call returns 5,
     * the second finds count 1 and adds one random already-shown word, so it returns 2, and the
     * third returns an empty set. An empty set signals the end. A lone first word gets no partner,
     * because mLearningWords was just cleared.
     */
    private Collection<WordViewModel> getSet() {
        int maxWordsCount = 5;
        int count = Math.min(mWords.size(), maxWordsCount);
        Collection<WordViewModel> set = new HashSet<>(mWords.subList(0, count));
        if (count == 1 && !mLearningWords.isEmpty()) {
            int randomIndex = new Random().nextInt(mLearningWords.size());
            set.add(mLearningWords.toArray(new WordViewModel[mLearningWords.size()])[randomIndex]);
        }
        // Removes the batch from the queue. The re-shown extra word is not in the queue, and
        // adding it to mLearningWords again has no effect since it is already there.
        mWords.removeAll(set);
        mLearningWords.addAll(set);
        return set;
    }

    @Override
    public void onNextSet() {
        Collection<WordViewModel> set = getSet();
        // An empty batch means the queue is drained, so the screen finishes instead of showing
        // nothing.
        if (set.isEmpty()) {
            getView().onScreenFinished();
            return;
        }
        getView().showWords(set);
    }

    @Override
    public Collection<WordViewModel> getWords() {
        return mLearningWords;
    }
}
