/*
 * Supplies the objects the screen needs. The presenter is assembled from outside dependencies plus
 * a GamesProvider and a GameRestriction, and both of those are built here. Every provider carries
 * ChooseGameScope, so each object is created once per ChooseGameComponent and shared by everything
 * inside it that asks for it.
 */
package com.alnetor.ewaapp.games.choosegame.di

import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.commonui.games.restrictions.GameRestrictionImpl
import com.alnetor.commonui.games.restrictions.RestrictionCounter
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter
import com.alnetor.ewaapp.games.choosegame.GamesProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.navigation.FlowRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import kotlin.jvm.JvmStatic

@Module
object ChooseGameModule {

    /**
     * Receives the GamesProvider and GameRestriction built by the providers below, so the
     * presenter gets the same scoped instances.
     */
    @JvmStatic
    @Provides
    @ChooseGameScope
    fun providePresenter(
        userInteractor: UserInteractor,
        errorHandler: ErrorHandler,
        eventsLogger: EventsLogger,
        preferencesManager: PreferencesManager,
        gamesProvider: GamesProvider,
        gameRestriction: GameRestriction,
        router: FlowRouter,
    ): ChooseGamePresenter {
        return ChooseGamePresenter(
            userInteractor,
            errorHandler,
            eventsLogger,
            preferencesManager,
            gamesProvider,
            gameRestriction,
            router,
        )
    }

    @JvmStatic
    @Provides
    @ChooseGameScope
    fun provideGameProvider(
        userInteractor: UserInteractor,
        remoteConfigUseCase: RemoteConfigUseCase,
    ) = GamesProvider(userInteractor, remoteConfigUseCase)

    @JvmStatic
    @Provides
    @ChooseGameScope
    fun provideGameRestriction(
        userInteractor: UserInteractor,
        factory: RestrictionCounter.GameTypeAssistedFactory
    ): GameRestriction {
        // The user's language code is read only once, when the restriction is first created within
        // the component. The counter covers only the word craft, duel and memento game types.
        val counter = factory.create(
            userLanguageCode = userInteractor.getUser().languageCode,
            gameType = listOf(
                GameType.WORD_CRAFT,
                GameType.DUEL,
                GameType.MEMENTO
            )
        )
        return GameRestrictionImpl(counter)
    }

    /**
     * Exposes the user interactor's cached user stream as a scoped Flowable<User> binding.
     */
    @JvmStatic
    @Provides
    @ChooseGameScope
    fun provideUserFlowable(userInteractor: UserInteractor): Flowable<User> =
        userInteractor.getCacheUser()
}
