/*
 * Keeps word statuses in the local DbProvider store and sends them to the server through
 * ApiClient. Local changes write a status first and then usually call syncWordsCompletable. That
 * method collects unsynced rows other than "repeating", groups their ids by status and posts them,
 * then marks the statuses the server returns as synced. getWordsForLearningSingle fills a set of
 * setCount words from the db, a server refresh, material vocabulary words and then recommended
 * words, in that order. Each block that opens a DbProvider closes it at its end.
 */
package com.alnetor.ewaapp.interactors;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.models.WordModel;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;
import com.alnetor.ewaapp.domain.interactors.ExtensionsKt;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DictionaryInteractorImpl implements DictionaryInteractor {

    private DbProviderFactory mDbProviderFactory;
    private ApiClient mApiClient;
    private QdslHelper mQdslHelper;
    private UserInteractor mUserInteractor;

    public DictionaryInteractorImpl(DbProviderFactory dbProviderFactory, ApiClient apiClient,
                                    QdslHelper qdslHelper, UserInteractor userInteractor) {
        this.mDbProviderFactory = dbProviderFactory;
        this.mApiClient = apiClient;
        this.mQdslHelper = qdslHelper;
        this.mUserInteractor = userInteractor;
    }

    @Override
    public Completable setWordsAsLearnedCompletable(Collection<WordViewModel> words) {

        // makeIds runs as soon as this method is called, because Single.just takes a ready value,
        // and its HashSet drops duplicate ids. The rows are marked learned with isSynced false
        // before the sync step runs.
        return Single.just(makeIds(words))
                .flatMapCompletable(ids -> setWordsAsLearnedInDbCompletable(ids, false))
                .andThen(syncWordsCompletable());


    }

    @Override
    public Completable setWordsAsRepeated(Collection<String> wordsIds) {
        // Only the server is told here; no local row is changed.
        return mApiClient.setWordsAsRepeated(new ArrayList<>(wordsIds), mQdslHelper.getSetWordsStatusFields())
                .ignoreElement();
    }

    @Override
    public Completable setWordsAsLearningCompletable(Collection<WordViewModel> words) {

        return Single.fromCallable(() -> {
            DbProvider db = mDbProviderFactory.getDbProvider();

            List<Completable> completables = new ArrayList<>();
            for (WordViewModel wordViewModel : words) {
                // The loop writes each status right away but only collects the stats Completables.
                // These run after the callable returns, all at once through mergeArray, and the
                // sync starts only when all of them complete.
                db.updateWordStatus(wordViewModel, "learning");
                completables.add(ExtensionsKt.updateUserWordStats(mUserInteractor,
                        wordViewModel.getStatus(),
                        "learning"));
            }
            // The db is closed before any of the collected stats Completables are subscribed.
            db.close();
            Completable[] completableArray = new Completable[completables.size()];
            completables.toArray(completableArray);
            return completableArray;
        }).flatMapCompletable(Completable::mergeArray)
                .andThen(syncWordsCompletable());

    }

    @Override
    public Completable setWordsAsLearningCompletable(List<String> wordsIds) {
        return setWordsAsLearningCompletable(
                wordsIds.stream()
                        .map(id -> {
                            // Each id becomes a bare view model that carries only its id and the
                            // status "learning".
                            WordViewModel wordViewModel = new WordViewModel();
                            wordViewModel.mId = id;
                            wordViewModel.setStatus("learning");
                            return wordViewModel;
                        })
                        .collect(Collectors.toList())
        );
    }

    @Override
    public Completable updateLearningWordsCompletable(String materialId,
                                                      String materialType,
                                                      boolean onlyRepeat) {
        // Local changes are synced before fetching. Single.defer makes the endpoint choice and
        // request only after that sync completes: repeat words when onlyRepeat is set, material
        // words when both id and type are non-empty, and otherwise the general learning list.
        return syncWordsCompletable()
                        .andThen(Single.defer(() -> {
                                    if (onlyRepeat) {
                                        return mApiClient.getRepeatWords(mQdslHelper.getGetWordsFields());
                                    } else {
                                        if (TextUtils.isEmpty(materialId) || TextUtils.isEmpty(materialType)) {
                                            return mApiClient.getLearningWords(mQdslHelper.getGetWordsFields());
                                        }
                                        return mApiClient.getLearningWords(materialId, materialType, mQdslHelper.getGetWordsFields());
                                    }
                                })
                        )
                        .flatMapCompletable(dictionaryResponseModel ->
                                Completable.fromAction(() -> {
                                    DbProvider db = mDbProviderFactory.getDbProvider();
                                    // The fetched items replace the local learning or repeating
                                    // words, depending on onlyRepeat.
                                    db.updateLearningWords(dictionaryResponseModel.items, onlyRepeat);
                                    db.close();
                                })
                        );

    }

    @Override
    public Completable updateLearningWordsCompletable(boolean onlyRepeat) {
        // Null material id and type always take the general learning list path.
        return updateLearningWordsCompletable(null, null, onlyRepeat);
    }

    @Override
    public Single<Collection<WordViewModel>> getWordsForLearningSingle(String materialId,
                                                                       String materialType,
                                                                       boolean onlyRepeat) {

        // setCount is read on the calling thread when this method runs, not when the returned
        // Single is subscribed.
        DbProvider db = mDbProviderFactory.getDbProvider();
        int setCount = db.getSetCount();
        db.close();

        // When onlyRepeat is set, words are always refreshed from the server before the db is
        // read. Otherwise the db is read first and refreshed only when too few come back. Example:
        // setCount 10 and 6 db words lead to a refresh and a second read.
        Single<Collection<WordViewModel>> dbSingle =
                onlyRepeat ?
                        updateLearningWordsCompletable(materialId, materialType, onlyRepeat)
                                .andThen(getLearningWordsFromDbSingle(materialId, onlyRepeat))
                : getLearningWordsFromDbSingle(materialId, onlyRepeat)
                .flatMap(viewModels -> {
                    if (onlyRepeat || viewModels.size() >= setCount) {
                        return Single.just(viewModels);
                    } else {
                        return updateLearningWordsCompletable(materialId, materialType, onlyRepeat)
                                .andThen(getLearningWordsFromDbSingle(materialId, onlyRepeat))
                                ;
                    }
                })
                ;


        // Example top-up with setCount 10: 6 words lead to a request for 4 vocabulary words. If 3
        // arrive the total is 9, and 1 recommended word is requested. The result can still be
        // short if the server returns fewer.
        return dbSingle.flatMap(viewModels -> {
            if (viewModels.size() >= setCount) {
                return Single.just(viewModels);
            } else {
                return getVocabularyWordsSingle(setCount - viewModels.size(), materialId, materialType)
                        .flatMap(viewModels1 -> {
                            // The list from the db read is an ArrayList, so words are appended to
                            // it in place.
                            viewModels.addAll(viewModels1);
                            if (viewModels.size() >= setCount) {
                                return Single.just(viewModels);
                            } else {
                                return getWordsSingle("regular", setCount - viewModels.size())
                                        .flatMap(viewModels2 -> {
                                            viewModels.addAll(viewModels2);
                                            return Single.just(viewModels);
                                        });
                            }
                        });

            }
        });
    }

    @Override
    public Completable setWordAs(final WordViewModel wordViewModel,
                                 final String status,
                                 final boolean fromUser) {
        return
        Completable.fromRunnable(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            dbProvider.updateWordStatus(wordViewModel, status);
            dbProvider.close();
        })
                .andThen(ExtensionsKt.updateUserWordStats(mUserInteractor,
                        wordViewModel.getStatus(), status))
                .andThen(fromUser ? syncWordsCompletable() : Completable.complete());
    }

    private Single<Collection<WordViewModel>> getWordsSingle(String type, int count) {
        Single<DictionaryResponseModel> dictionaryResponseModelSingle;
        // Every request starts at offset 0. An unknown type gives an empty result without any
        // network call.
        switch (type) {
            case "known":
                dictionaryResponseModelSingle = mApiClient.getKnownWords(count, 0, mQdslHelper.getGetWordsFields());
                break;
            case "learned":
                dictionaryResponseModelSingle = mApiClient.getLearnedWords(count, 0, mQdslHelper.getGetWordsFields());
                break;
            case "regular":
                dictionaryResponseModelSingle = mApiClient.getRecommendedWords(count, 0,
                        null, null, mQdslHelper.getGetWordsFields());
                break;
            default:
                DictionaryResponseModel dictionaryResponseModel = new DictionaryResponseModel();
                dictionaryResponseModel.items = new ArrayList<>();
                dictionaryResponseModel.totalCount = 0;
                dictionaryResponseModelSingle = Single.just(dictionaryResponseModel);
        }
        return dictionaryResponseModelSingle.flatMap(dictionaryResponseModel -> {
            Collection<WordViewModel> result = new ArrayList<>();

            for (WordModel wordModel : dictionaryResponseModel.items) {
                // Server words go through WordRow and the same WordViewModel.read path that is
                // used for db rows.
                WordRow wordRow = mDbProviderFactory.getModelConverter().convert(wordModel);
                result.add(new WordViewModel().read(wordRow));
            }

            return Single.just(result);
        });
    }

    private Single<Collection<WordViewModel>> getVocabularyWordsSingle(int count,
                                                                       String materialId,
                                                                       String type) {
        Single<DictionaryResponseModel> dictionaryResponseModelSingle;
        dictionaryResponseModelSingle =
                mApiClient.getVocabularyWords(count, materialId, type, mQdslHelper.getGetWordsFields()
                );

        return dictionaryResponseModelSingle.flatMap(dictionaryResponseModel -> {
            Collection<WordViewModel> result = new ArrayList<>();

            for (WordModel wordModel : dictionaryResponseModel.items) {
                WordRow wordRow = mDbProviderFactory.getModelConverter().convert(wordModel);
                result.add(new WordViewModel().read(wordRow));
            }

            return Single.just(result);
        });
    }

    @Override
    public Single<Collection<WordViewModel>> getLearningWordsFromDbSingle(final String materialId,
                                                                          final boolean isRepeating) {
        return Single.fromCallable(() -> {
            DbProvider db = mDbProviderFactory.getDbProvider();

            RealmResults<WordRow> words = db.getWords(isRepeating ? "repeating" : "learning", materialId);
            // Repeating words are returned in full, while learning words are cut to setCount.
            // Example: 25 learning rows with setCount 10 give the first 10.
            List<WordRow> list = isRepeating ? words : words.subList(0, Math.min(words.size(), db.getSetCount()));

            List<WordViewModel> result = new ArrayList<>();
            for (WordRow wordRow : list) {
                WordViewModel item = new WordViewModel().read(wordRow);
                result.add(item);
            }
            db.close();
            return result;
        });
    }

    private Collection<String> makeIds(Collection<WordViewModel> words) {
        Collection<String> wordsIds = new HashSet<>();
        for (WordViewModel word : words) {
            wordsIds.add(word.getId());
        }
        return wordsIds;
    }

    private Completable setWordsAsLearnedInDbCompletable(final Collection<String> wordsIds, boolean isSynced) {
        return Completable.fromAction(() -> {
            DbProvider dbProviderFactory = mDbProviderFactory.getDbProvider();
            dbProviderFactory.updateLearnedWordsStatus(wordsIds.toArray(new String[]{}), isSynced);
            dbProviderFactory.close();
        });
    }

    private Single<Map<String, Collection<String>>> getUnSyncedWordsSingle() {
        return Single.fromCallable(() -> {
            Map<String, Collection<String>> result = new HashMap<>();

            DbProvider db = mDbProviderFactory.getDbProvider();
            // Unsynced rows are grouped into status to id-set entries, and "repeating" rows are
            // left out of this upload.
            Collection<WordRow> words = db.getUnSyncedRows(WordRow.class);
            for (WordRow wordRow : words) {
                if ("repeating".equals(wordRow.getStatus())) {
                    continue;
                }
                Collection<String> set = result.get(wordRow.getStatus());
                if (set == null) {
                    set = new HashSet<>(Collections.singleton(wordRow.get_id()));
                    result.put(wordRow.getStatus(), set);
                } else {
                    set.add(wordRow.get_id());
                }
            }
            db.close();

            return result;
        });
    }

    private Single<Map<String, Collection<String>>> setWordsStatusSingle(Map<String, Collection<String>> words) {
        // An empty map skips the API call, so the db step that follows writes nothing.
        if (words.isEmpty()) {
            return Single.just(words);
        }
        return mApiClient.setWordsStatus(words, mQdslHelper.getSetWordsStatusFields())
                .flatMap(addWordsBackResponseModel -> {

                    // The server's returned words are regrouped by status, so only what the
                    // response lists is marked as synced locally.
                    HashMap<String, Collection<String>> result = new HashMap<>();

                    for (WordModel word : addWordsBackResponseModel.words) {
                        Collection<String> set = result.get(word.status);
                        if (set == null) {
                            set = new HashSet<String>(Collections.singleton(word._id));
                            result.put(word.status, set);
                        } else {
                            set.add(word._id);
                        }
                    }
                    return Single.just(result);
                });
    }

    private Completable setWordsStatusInDbCompletable(Map<String, Collection<String>> words, boolean isSynced) {
        return Completable.fromAction(() -> {
            DbProvider db = mDbProviderFactory.getDbProvider();
            for (Map.Entry<String, Collection<String>> entry : words.entrySet()) {
                String knownStatus = entry.getKey();
                Collection<String> wordsIds = entry.getValue();
                // There is one db update per status, setting that status and the synced flag on
                // all of its ids.
                db.updateWordsStatus(wordsIds.toArray(new String[]{}), knownStatus, isSynced);
            }
            db.close();
        });
    }

    @Override
    public Completable syncWordsCompletable() {
        // Unsynced rows are read, posted, and then the statuses the server returned are written
        // back as synced, in that order.
        return getUnSyncedWordsSingle()
                .flatMap(this::setWordsStatusSingle)
                .flatMapCompletable(words -> setWordsStatusInDbCompletable(words, true));
    }
}
