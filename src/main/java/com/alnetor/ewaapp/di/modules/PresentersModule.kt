/*
 * Tells Dagger how to build each screen presenter: every method receives the presenter's
 * dependencies, passes them in the order received to the matching implementation, and returns it
 * typed as its contract's Presenter interface. No method is scoped, so each injection gets a fresh
 * presenter, while the ApiClient, QdslHelper and FieldsHelper they hold are the NetModule
 * singletons and are shared. All take ApiClient, PreferencesManager, DbProviderFactory,
 * DictionaryInteractor, FieldsHelper, QdslHelper and UserInteractor; only the search, cards and
 * choose-word presenters add an eighth dependency.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.managers.PronunciationPlayerManager
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp
import com.alnetor.ewaapp.mvp.contract.ReleaseComplainMvp
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp
import com.alnetor.ewaapp.mvp.presenters.ChooseWordStatePresenter
import com.alnetor.ewaapp.mvp.presenters.LearningCardsPresenter
import com.alnetor.ewaapp.mvp.presenters.LearningComposePresenter
import com.alnetor.ewaapp.mvp.presenters.LearningPairsPresenter
import com.alnetor.ewaapp.mvp.presenters.LearningTranslationPresenter
import com.alnetor.ewaapp.mvp.presenters.ReleaseComplainPresenter
import com.alnetor.ewaapp.mvp.presenters.SearchWordsPresenter
import com.alnetor.ewaapp.mvp.presenters.SettingsNewPasswordPresenter
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object PresentersModule {

    /**
     * The search presenter is the only one here given EventsLogger, passed seventh, ahead of
     * UserInteractor; adding a logger to another presenter needs a new parameter in its method
     * too.
     */
    @Provides
    @JvmStatic
    internal fun providesSearchWordsPresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        eventsLogger: EventsLogger,
        userInteractor: UserInteractor
    ): SearchWordsMvp.Presenter {
        return SearchWordsPresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            eventsLogger,
            userInteractor
        )
    }

    /**
     * The cards presenter adds PronunciationPlayerManager between QdslHelper and UserInteractor,
     * the same eight-argument shape as the choose-word presenter at the end of this module.
     */
    @Provides
    @JvmStatic
    internal fun providesLearningCardsPresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        manager: PronunciationPlayerManager,
        userInteractor: UserInteractor
    ): LearningCardsMvp.Presenter {
        return LearningCardsPresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            manager,
            userInteractor
        )
    }

    /**
     * The pairs presenter takes only the common seven dependencies, in the same order as the other
     * seven-argument methods.
     */
    @Provides
    @JvmStatic
    internal fun providesLearningPairsPresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        userInteractor: UserInteractor
    ): LearningPairsMvp.Presenter {
        return LearningPairsPresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            userInteractor
        )
    }

    /**
     * The contract is LearningTranslateMvp but the implementation is LearningTranslationPresenter,
     * so search for both names when changing either.
     */
    @Provides
    @JvmStatic
    internal fun providesLearningTranslationPresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        userInteractor: UserInteractor
    ): LearningTranslateMvp.Presenter {
        return LearningTranslationPresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            userInteractor
        )
    }

    /**
     * The compose presenter takes the common seven dependencies; because it is unscoped, leaving
     * and reopening the screen builds a new presenter rather than reusing the old one.
     */
    @Provides
    @JvmStatic
    internal fun providesLearningComposePresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        userInteractor: UserInteractor
    ): LearningComposeMvp.Presenter {
        return LearningComposePresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            userInteractor
        )
    }

    /**
     * The new-password presenter receives the same seven dependencies as the learning presenters,
     * including DictionaryInteractor; callers see only SettingsNewPasswordMvp.Presenter.
     */
    @Provides
    @JvmStatic
    internal fun providesSettingsNewPasswordPresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        userInteractor: UserInteractor
    ): SettingsNewPasswordMvp.Presenter {
        return SettingsNewPasswordPresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            userInteractor
        )
    }

    /**
     * The complaint presenter follows the seven-argument shape; a change to its constructor needs
     * a change here only, since callers depend on ReleaseComplainMvp.Presenter.
     */
    @Provides
    @JvmStatic
    internal fun providesReleaseComplainPresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        userInteractor: UserInteractor
    ): ReleaseComplainMvp.Presenter {
        return ReleaseComplainPresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            userInteractor
        )
    }

    /**
     * The choose-word presenter, like the cards presenter, receives PronunciationPlayerManager
     * seventh and UserInteractor last.
     */
    @Provides
    @JvmStatic
    internal fun providesChooseWordStatePresenter(
        apiClient: ApiClient,
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        interactor: DictionaryInteractor,
        fieldsHelper: FieldsHelper,
        qdslHelper: QdslHelper,
        manager: PronunciationPlayerManager,
        userInteractor: UserInteractor
    ): ChooseWordStateMvp.Presenter {
        return ChooseWordStatePresenter(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            manager,
            userInteractor
        )
    }
}
