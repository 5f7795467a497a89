package com.alnetor.ewaapp.interactors;

import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

/**
 * Changes word statuses locally and keeps them in step with the server's word lists.
 */
public interface DictionaryInteractor {
    /**
     * Marks the words learned locally, then pushes the unsynced statuses to the server.
     */
    Completable setWordsAsLearnedCompletable(Collection<WordViewModel> words);

    /**
     * Server call only. The local database is not touched.
     */
    Completable setWordsAsRepeated(Collection<String> wordIds);

    Completable setWordsAsLearningCompletable(Collection<WordViewModel> words);

    Completable setWordsAsLearningCompletable(List<String> words);

    /**
     * When onlyRepeat is true, the repeat list is fetched and the material arguments are ignored.
     */
    Completable updateLearningWordsCompletable(String materialId, String materialType, boolean onlyRepeat);

    Completable updateLearningWordsCompletable(boolean onlyRepeat);

    Single<Collection<WordViewModel>> getWordsForLearningSingle(String materialId, String materialType, boolean onlyRepeat);

    Completable syncWordsCompletable();

    /**
     * @param wordViewModel a view model of a word to be set as status
     * @param status        the name constant of status
     * @param fromUser      whether the words are synced afterwards
     * @return a Completable
     */
    Completable setWordAs(WordViewModel wordViewModel, String status, boolean fromUser);

    Single<Collection<WordViewModel>> getLearningWordsFromDbSingle(final String materialId, final boolean isRepeating);
}
