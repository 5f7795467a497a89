/*
 * Backs the word search screen. Searches go to the API, paged by offset and optionally narrowed to
 * a word type, and each page is converted to WordRow and then to WordViewModel. Recent words come
 * from a local Realm query and reach the view through a change listener while the screen is
 * started. Lifecycle order matters: onCreate opens mDbProvider, onStart queries and subscribes,
 * onStop unsubscribes and onDestroy closes. Clicking a word records it as recent, and a status
 * change updates the local database, then the user stats, then the server.
 */
package com.alnetor.ewaapp.mvp.presenters;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookSearchedEvent;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;
import com.alnetor.ewaapp.domain.interactors.ExtensionsKt;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import timber.log.Timber;

public class SearchWordsPresenter extends BasePresenter<SearchWordsMvp.View> implements SearchWordsMvp.Presenter {

    /**
     * Opened in onCreate and closed in onDestroy; onStart depends on it already being set.
     */
    private DbProvider mDbProvider;
    private EventsLogger mEventsLogger;
    /**
     * Kept so that onStop removes the listener from the same results object it was added to.
     */
    private RealmResults<WordRow> mRecentWords;
    /**
     * Fires whenever the recent-words results change. The isLoaded check skips the call where the
     * async query has not finished yet. Each call rebuilds the whole list rather than applying a
     * diff.
     */
    private RealmChangeListener<RealmResults<WordRow>> mChangeListener = results -> {
        if (results.isLoaded()) {
            List<WordViewModel> recentWords = new ArrayList<>();
            for (WordRow wordRow : results) {
                recentWords.add(new WordViewModel().read(wordRow));
            }
            getView().updateRecentWords(recentWords);
        }
    };

    public SearchWordsPresenter(ApiClient apiClient,
                                PreferencesManager preferencesManager,
                                DbProviderFactory dbProviderFactory,
                                DictionaryInteractor dictionaryInteractor,
                                FieldsHelper fieldsHelper,
                                QdslHelper qdslHelper,
                                EventsLogger eventsLogger,
                                UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);

        mEventsLogger = eventsLogger;
    }

    @Override
    public void onCreate() {
        mDbProvider = mDbProviderFactory.getDbProvider();
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run even if onCreate never set the provider.
        if (mDbProvider != null) {
            mDbProvider.close();
        }
    }

    @Override
    public void onStart() {
        // The query is asynchronous, so the results start out unloaded and the listener delivers
        // the words once they load.
        mRecentWords = mDbProvider.getRecentWordsAsync();
        mRecentWords.addChangeListener(mChangeListener);
    }

    @Override
    public void onStop() {
        // Expects onStart to have run; otherwise mRecentWords is still null.
        mRecentWords.removeChangeListener(mChangeListener);
    }

    @Override
    public void onSearch(final String query, final String wordsType, int offset) {
        Timber.d("onSearch: " + query + " offset " + offset);

        getView().showProgressBar(true);
        searchSingle(query, wordsType, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                                       // Analytics are sent only for non-empty queries. The last
                                       // argument is true when the total count is above zero, so a
                                       // search with totalCount 0 is logged as having no results.
                                       if (!query.isEmpty()) {
                                           mEventsLogger.trackEvent(new FacebookSearchedEvent("words", query, pair.first > 0));
                                       }
                                       // The view gets this page's words together with the total
                                       // count, which it can use to request further offsets.
                                       getView().updateWords(query, pair.second, pair.first);
                                   },
                        e -> {
                            Timber.e(e, "SearchWordsPresenter, onSearch. Failed to search words by query: " + query);
                            getView().showError(e);
                        });
    }

    /**
     * A null wordsType selects the plain search; any other value selects the typed search. The
     * returned Pair holds the total count first and the converted page second.
     */
    private Single<Pair<Integer, List<WordViewModel>>> searchSingle(String query, String wordsType, int offset) {
        Single<DictionaryResponseModel> searchSingle = wordsType == null
                ? mApiClient.searchWords(query, offset, mQdslHelper.getGetWordsFields())
                : mApiClient.searchWordsByType(wordsType, query, offset, mQdslHelper.getGetWordsFields());
        return searchSingle
                .flatMap(model -> Single.fromCallable(() -> {
                    // The API items go through the database model converter first, so search
                    // results use the same WordRow mapping as locally stored words.
                    List<WordRow> words = mDbProviderFactory.getModelConverter().convertWords(model.items);

                    List<WordViewModel> wordViewModels = new ArrayList<>();
                    for (WordRow word : words) {
                        wordViewModels.add(new WordViewModel().read(word));
                    }

                    return new Pair<>(model.totalCount, wordViewModels);
                }));
    }

    @Override
    public void onItemClick(WordViewModel wordViewModel) {
        // Uses a DbProvider of its own, opened and closed inside this call, because Realm
        // instances are confined to the thread that opened them and this work runs on the io
        // scheduler. The emitted Optional carries nothing and is ignored.
        Observable.just(wordViewModel)
                .flatMap(it -> {
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                    dbProvider.updateRecent(it);
                    dbProvider.close();

                    return Observable.just(Optional.of(new Object()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    any -> {},
                    Timber::e
                );

        // The dialog opens right away without waiting for the recent-words write.
        getView().showWordDialog(wordViewModel);
    }

    @Override
    public void onWrite() {
        getView().showNewWordDialog();
    }

    @Override
    public void onStatusChanged(final String wordId, final String wordStatus, final String prevStatus) {
        Completable setWordStatusCompletable;
        // "learned" maps to setWordsAsLearned and "learning" to setWordsAsForgotten. Any other
        // status makes no server call and uses an already-completed Completable.
        if ("learned".equals(wordStatus)) {
            setWordStatusCompletable = mApiClient.setWordsAsLearned(Collections.singletonList(wordId), null).ignoreElement();
        } else if ("learning".equals(wordStatus)) {
            setWordStatusCompletable = mApiClient.setWordsAsForgotten(Collections.singletonList(wordId), null).ignoreElement();
        } else {
            setWordStatusCompletable = Completable.complete();
        }

        // The steps run in order: local status update, then user stats, then the server call.
        // There is no subscribeOn for the first step, so the local write runs on the thread that
        // calls onStatusChanged; only the server call is moved to io. A failure stops the steps
        // after it, and errors are only logged.
        Completable.fromRunnable(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            dbProvider.updateWordStatus(wordId, wordStatus, prevStatus);
            dbProvider.close();
        })
                .andThen(ExtensionsKt.updateUserWordStats(mUserInteractor, prevStatus, wordStatus))
                .andThen(setWordStatusCompletable.subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    () -> Timber.d(""),
                    Timber::e
                );
    }
}
