/*
 * Builds the word-selection screen's objects for an activity-scoped component: one
 * WordSelectionRepository and two presenters. The list presenter is exposed through its MVP
 * contract, and the page presenter is exposed as its concrete class. All three are @ActivityScope,
 * so both presenters created within one scoped component receive the same repository instance, and
 * anything one presenter keeps in it is visible to the other.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.WordSelectionRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.di.scopes.ActivityScope
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.managers.PronunciationPlayerManager
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPresenter

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object WordSelectionModule {

    @JvmStatic
    @Provides
    @ActivityScope
    internal fun provideWordSelectionRepository(): WordSelectionRepository {
        // Created with no arguments, so the repository depends on nothing else in the graph.
        return WordSelectionRepository()
    }


    /**
     * This method binds only the WordSelectionMvp.Presenter contract type, so injection sites must
     * ask for the contract to receive this instance.
     */
    @JvmStatic
    @Provides
    @ActivityScope
    internal fun providesWordSelectionUpdPresenter(apiClient: ApiClient,
                                                   preferencesManager: PreferencesManager,
                                                   dbProviderFactory: DbProviderFactory,
                                                   interactor: DictionaryInteractor,
                                                   fieldsHelper: FieldsHelper,
                                                   qdslHelper: QdslHelper,
                                                   repository: WordSelectionRepository,
                                                   userInteractor: UserInteractor)

        : WordSelectionMvp.Presenter =

        WordSelectionPresenter(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, repository, userInteractor)

    /**
     * Unlike the other two providers, this one is public and binds the concrete presenter type, so
     * injection sites request WordSelectionPagePresenter itself.
     */
    @JvmStatic
    @Provides
    @ActivityScope
    fun provideWordSelectionPagePresenter(interactor: DictionaryInteractor,
                                          qdslHelper: QdslHelper,
                                          manager: PronunciationPlayerManager,
                                          wordSelectionRepository: WordSelectionRepository,
                                          apiService: ApiService)

        : WordSelectionPagePresenter =

        WordSelectionPagePresenter(interactor, qdslHelper, manager, wordSelectionRepository, apiService)
}
