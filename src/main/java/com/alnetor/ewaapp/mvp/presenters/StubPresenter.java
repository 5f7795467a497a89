/*
 * Presenter with no behaviour of its own for the StubMvp.StubView screen. It only passes its
 * dependencies to BasePresenter. Its constructor is marked @Inject so that a javax.inject-based
 * injector can create it.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.StubMvp;

import javax.inject.Inject;

public class StubPresenter extends BasePresenter<StubMvp.StubView> {

    @Inject
    public StubPresenter(ApiClient apiClient,
                         PreferencesManager preferencesManager,
                         DbProviderFactory dbProviderFactory,
                         DictionaryInteractor dictionaryInteractor,
                         FieldsHelper fieldsHelper,
                         QdslHelper qdslHelper,
                         UserInteractor userInteractor) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, userInteractor);
    }
}
