/*
 * Sends text the user entered to the support endpoint and reports the outcome to the view. The
 * lifecycle hooks are empty because the presenter opens nothing it would need to release. The
 * progress indicator is switched on before sending but switched off here only on failure. On
 * success the view is just told via onComplainSendSuccess.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.request.SupportRequestModel;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.ReleaseComplainMvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReleaseComplainPresenter extends BasePresenter<ReleaseComplainMvp.View>
        implements ReleaseComplainMvp.Presenter {

    public ReleaseComplainPresenter(ApiClient apiClient,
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
    public void sendComplain(String text) {
        // Progress is turned on here; only the error branch turns it off again.
        getView().showProgress(true);

        // The text is wrapped as given, with no check for empty input. The response model is
        // ignored and serves only as the success signal.
        mApiClient.sendTextToSupport(new SupportRequestModel(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> getView().onComplainSendSuccess(),
                    ex -> {
                        // Progress is hidden before the error is reported, so the view is back in
                        // an idle state when it handles the failure.
                        getView().showProgress(false);
                        getView().onComplainSendError(ex);
                    });

    }
}
