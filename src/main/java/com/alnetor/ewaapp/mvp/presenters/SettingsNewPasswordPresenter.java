/*
 * Submits a password change made of the old and new passwords, then tells the view whether it
 * worked. The lifecycle hooks are empty because nothing is opened. Progress is shown before the
 * request and hidden here only on failure. On success the view is told via
 * onSetNewPasswordSuccess.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsNewPasswordPresenter extends BasePresenter<SettingsNewPasswordMvp.View>
        implements SettingsNewPasswordMvp.Presenter {

    public SettingsNewPasswordPresenter(ApiClient apiClient,
                                        PreferencesManager preferencesManager,
                                        DbProviderFactory dbProviderFactory,
                                        DictionaryInteractor dictionaryInteractor,
                                        FieldsHelper fieldsHelper,
                                        QdslHelper qdslHelper,
                                        UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setNewPassword(String newPassword, String oldPassword) {
        getView().showProgress(true);
        // The request model takes the old password first and then the new one, the reverse of this
        // method's parameter order, so swapping the arguments would send them the wrong way round.
        UserPasswordRequestModel userPasswordRequestModel = new UserPasswordRequestModel(oldPassword, newPassword);

        // The response is not inspected; any successful emission counts as success.
        mApiClient.setPassword(userPasswordRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusResponseModelInner -> getView().onSetNewPasswordSuccess(),
                        ex -> {
                            // The error is logged, progress is hidden, and only then is the view
                            // told of the failure, so it is idle when it reacts.
                            Timber.e(ex);
                            getView().showProgress(false);
                            getView().onSetNewPasswordError(ex);
                        });
    }
}
