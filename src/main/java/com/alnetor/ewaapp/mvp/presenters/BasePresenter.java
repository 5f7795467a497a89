/*
 * Base for deprecated presenters. It holds the injected API, preferences, database, dictionary,
 * fields, query and user helpers for subclasses, and gives empty lifecycle callbacks. It also
 * offers two background refreshes whose outcome is only logged. Extending Mosby's null object
 * presenter means getView returns a no-op view while none is attached, so view calls from late
 * callbacks do nothing.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Completable;

import timber.log.Timber;

@Deprecated
public abstract class BasePresenter<V extends MvpView> extends MvpNullObjectBasePresenter<V> implements DataPresenter<V> {

    protected ApiClient mApiClient;
    protected PreferencesManager mPreferencesManager;
    protected DbProviderFactory mDbProviderFactory;
    protected DictionaryInteractor dictionaryInteractor;
    protected FieldsHelper mFieldsHelper;
    protected QdslHelper mQdslHelper;
    protected UserInteractor mUserInteractor;

    public BasePresenter(ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor, FieldsHelper fieldsHelper, QdslHelper qdslHelper, UserInteractor userInteractor) {
        mApiClient = apiClient;
        mPreferencesManager = preferencesManager;
        mDbProviderFactory = dbProviderFactory;
        this.dictionaryInteractor = dictionaryInteractor;
        mFieldsHelper = fieldsHelper;
        mQdslHelper = qdslHelper;
        mUserInteractor = userInteractor;
    }

    /**
     * Takes only the first user emitted by loadUser; success and failure are only logged.
     */
    public void updateWordStatAndLevel() {
        // Without a session id nothing is requested.
        if(TextUtils.isEmpty(mPreferencesManager.getSessionId())) {
            return;
        }

        mUserInteractor.loadUser()
                .firstOrError()
                .subscribe(
                        user -> Timber.d("word stats"),
                        e -> Timber.e(e, "error while updating word stats")
                );
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Refreshes learning words, or repeating words when repeat is true, only when the cached
     * user's stats count words of that kind but the database holds none with that status.
     */
    public void updateLearningWords(boolean repeat) {
        if(TextUtils.isEmpty(mPreferencesManager.getSessionId())) {
            return;
        }

        // Opened before the chain runs and closed by doOnTerminate on completion or error.
        DbProvider dbProvider = mDbProviderFactory.getDbProvider();
        mUserInteractor.getCacheUser()
                .firstElement()
                .map(user -> (repeat ? user.getWordStat().getRepeat() : user.getWordStat().getLearned()) > 0)
                .map(needsCheck -> needsCheck && dbProvider.getWords(repeat ? "repeating" : "learning").size() == 0)
                .flatMapCompletable(needToUpdate -> {
                    Timber.d("need to update %s words: %s", repeat ? "repeating" : "learning", needToUpdate);
                    if(needToUpdate) {
                        return dictionaryInteractor.updateLearningWordsCompletable(repeat);
                    } else {
                        return Completable.complete();
                    }
                })
                .doOnTerminate(dbProvider::close)
                .subscribe(
                        () -> Timber.d("%s words were checked and updated if need", repeat ? "repeating" : "learning"),
                        e -> Timber.e(e, "error while update %s words", repeat ? "repeating" : "learning")
                );
    }
}
